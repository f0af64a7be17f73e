// Stand-in for the sign-in library's sign-in coordinator and its callback.
package api;

import common.ConnectionResult;

public final class SignInCoordinator {
    public final Callback callback;

    public SignInCoordinator(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSignInFailed(ConnectionResult result);
    }
}
