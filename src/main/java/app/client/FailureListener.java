/*
 * Receives the ConnectionResult of a connection that has failed.
 */
package app.client;

import common.ConnectionResult;

public interface FailureListener {
    void onConnectionFailed(ConnectionResult result);
}
