// Stand-in for the sign-in library's sign-out callbacks.
package auth;

public interface SignOutCallbacks {
}
