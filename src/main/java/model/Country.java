package model;

/**
 * A country, known by its id; FlagResolver gives its flag.
 */
public final class Country {
    public final int id;

    public Country(int id) {
        this.id = id;
    }
}
