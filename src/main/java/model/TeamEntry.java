package model;

/**
 * A team entered in a season, with the points its drivers scored.
 */
public final class TeamEntry {
    public int id;
    public String name;
    public String constructor;
    public String chassis;
    public String powerUnit;
    public String tyre;
    public Country country;
    public double points;
}
