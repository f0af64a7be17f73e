// Stand-in for the sign-in library's connection result.
package common;

import android.app.PendingIntent;

/**
 * Only holds values; lacks the real isSuccess and hasResolution.
 */
public final class ConnectionResult {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
