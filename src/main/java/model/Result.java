package model;

/**
 * A classified position: name is the driver in a session's results, or the grand prix in a
 * driver's results.
 */
public final class Result {
    public final int position;
    public final String name;
    public final double points;

    public Result(int position, String name, double points) {
        this.position = position;
        this.name = name;
        this.points = points;
    }
}
