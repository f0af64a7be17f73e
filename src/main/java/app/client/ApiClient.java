/*
 * Declares what an API client offers: connecting with progress callbacks, disconnecting, state and
 * scope queries, permission requests, a sign-out listener, logging and sign-in needs.
 */
package app.client;

import java.util.Set;

import auth.AccountAccessor;
import auth.SignOutCallbacks;

import common.Feature;

import connection.ProgressCallbacks;

public interface ApiClient {

    void connect(ProgressCallbacks callbacks);

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    /**
     * Permissions and scopes are raw Sets, so element types are not checked here.
     */
    void requestPermissions(AccountAccessor listener, Set permissions);

    Set getScopes();

    Feature[] getFeatures();

    int getState();

    void setListener(SignOutCallbacks listener);

    void log(String message);

    boolean requiresSignIn();

    String getClientName();

}
