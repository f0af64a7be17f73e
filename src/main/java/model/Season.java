package model;

/**
 * A season, known by its id (column 1 of MainActivity's season rows).
 */
public final class Season {
    public final int id;

    public Season(int id) {
        this.id = id;
    }
}
