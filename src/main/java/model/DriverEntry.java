package model;

/**
 * A driver entered in a season, with the points scored.
 */
public final class DriverEntry {
    public int id;
    public String name;
    public String acronym;
    public String number;
    public Country country;
    public TeamEntry team;
    public double points;
}
