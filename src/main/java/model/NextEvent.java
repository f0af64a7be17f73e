package model;

import java.util.Date;

/**
 * A session of a grand prix, as the home screen and the widget show it.
 */
public final class NextEvent {
    public GrandPrix grandPrix;
    public Session event;
    public Date startDate;
    public Season season;
    public int raceNumber;
}
