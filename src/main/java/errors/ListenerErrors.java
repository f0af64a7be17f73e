package errors;

import android.content.Context;

/**
 * Reports a screen attached to a host that isn't MainActivity: that is a programming error.
 */
public final class ListenerErrors {
    public static void report(Context context, String message) {
        throw new RuntimeException(context + message);
    }
}
