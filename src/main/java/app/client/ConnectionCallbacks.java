/*
 * Callbacks told when a connection is made or suspended.
 */
package app.client;

public interface ConnectionCallbacks {
    void onConnected();
    void onConnectionSuspended(int cause);
}
