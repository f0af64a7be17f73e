/*
 * Exception carrying a Status, with a message built from two fields of that Status.
 */
package app.client;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The two fields are joined with ": "; a null second field gives empty text after the
        // colon.
        super(status.i + ": " + (status.j != null ? status.j : ""));
        this.status = status;
    }
}
