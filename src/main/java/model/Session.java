package model;

import java.util.Date;

/**
 * One session of a grand prix weekend (practice, qualifying, sprint, race).
 */
public final class Session {
    public final String name;
    public final Date date;

    public Session(String name, Date date) {
        this.name = name;
        this.date = date;
    }
}
