package utils;

import java.util.Date;

/**
 * The season that the screens show, and the time left until a date.
 */
public final class TimeUtils {
    /**
     * A season id (column 1 of MainActivity's season rows), the newest one until a season is chosen.
     */
    public static int selectedYear = 12;

    /**
     * Days, hours and minutes from now until the date; none is positive once the date is past.
     */
    public static int[] getTimeLeft(Date date) {
        long minutes = (date.getTime() - System.currentTimeMillis()) / 60000;
        return new int[] {(int) (minutes / 1440), (int) (minutes / 60 % 24), (int) (minutes % 60)};
    }
}
