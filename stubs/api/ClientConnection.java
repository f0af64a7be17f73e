// Stand-in for the sign-in library's client connection: handleConnected tells its callbacks.
package api;

import app.client.ApiClient;
import app.client.ConnectionCallbacks;

public final class ClientConnection {
    public final ApiClient client;
    public final ConnectionCallbacks callbacks;

    public ClientConnection(ApiClient client, ConnectionCallbacks callbacks) {
        this.client = client;
        this.callbacks = callbacks;
    }

    public void handleConnected() {
        callbacks.onConnected();
    }
}
