package model;

/**
 * A grand prix of a season, with its race.
 */
public final class GrandPrix {
    public int id;
    public String name;
    public String circuit;
    public String place;
    public Country country;
    public Race race;
}
