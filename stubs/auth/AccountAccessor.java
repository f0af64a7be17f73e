// Stand-in for the sign-in library's account accessor.
package auth;

public interface AccountAccessor {
}
