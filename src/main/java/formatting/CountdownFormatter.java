package formatting;

import android.content.Context;

import tormebex.formula1calendar.R;

/**
 * The countdown text for the days, hours and minutes that TimeUtils.getTimeLeft gives.
 */
public final class CountdownFormatter {
    /**
     * Returns null once the time is past, that is when no part is positive.
     */
    public static String format(Context context, int[] timeLeft) {
        if (timeLeft[0] <= 0 && timeLeft[1] <= 0 && timeLeft[2] <= 0) {
            return null;
        }
        return timeLeft[0] + " " + context.getString(R.string.general_days) + " "
                + timeLeft[1] + " " + context.getString(R.string.general_hours) + " "
                + timeLeft[2] + " " + context.getString(R.string.general_minutes);
    }
}
