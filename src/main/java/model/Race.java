package model;

import java.util.Date;

/**
 * A grand prix's place in a season: its number, its race date (null while to be confirmed) and
 * whether it was cancelled.
 */
public final class Race {
    public Season season;
    public int raceNumber;
    public Date date;
    public boolean canceled;
    public boolean toBeConfirmed;
}
