/*
 * Runs one of five small jobs, picked by the type fixed at construction, on target cast to the
 * class that job needs: a countdown refresh that repeats each second, resetting a drag state,
 * signalling a connection, logging a sign-out disconnect, or reporting a sign-in failure.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.google.android.gms.internal.ads.b5_2;

import api.ApiManager;
import api.ClientConnection;
import api.SignInCoordinator;

import common.ConnectionResult;

import connection.ProgressCallbacks;

import drag.DragHelper;

import formatting.CountdownFormatter;

import timer.TickerState;

import app.client.ApiClient;

// Runs one of several small tasks, chosen by type.
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Fixes type at 5 and keeps only the array; the manager is not stored.
     */
    public ActionRunnable(ApiManager manager, b5_2 array) {
        this.type = 5;
        this.target = array;
    }

    @Override
    public void run() {
        TickerState ticker;
        switch (this.type) {
            // Formats the values into the text view, then reposts this same runnable 1000 ms
            // later, so the text refreshes each second until its handler callbacks are removed.
            case 0:
                ticker = (TickerState) this.target;
                ((TextView) ticker.textView).setText(CountdownFormatter.format((Context) ticker.context, (int[]) ticker.values));
                ((Handler) ticker.handler).postDelayed(this, 1000L);
                break;
            case 1:
                ((DragHelper) this.target).setDragState(0);
                break;
            case 2:
                ((ClientConnection) this.target).handleConnected();
                break;
            case 3:
                // The client is reached through the callbacks' owner connection; the log line
                // starts with the client's class name.
                ApiClient client = ((ClientConnection) ((ProgressCallbacks) this.target).owner).client;
                client.log(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            // Reports a ConnectionResult with code 4 and no further data.
            case 4:
                ((SignInCoordinator) this.target).callback.onSignInFailed(new ConnectionResult(4, null, null));
                break;
            // Any type outside 0 to 4 throws a NullPointerException.
            default:
                throw null;
        }
    }

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
