// Stand-in for the sign-in library's API manager.
package api;

public final class ApiManager {
}
