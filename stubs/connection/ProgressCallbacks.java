// Stand-in for the sign-in library's connection progress callbacks, held by their connection.
package connection;

public final class ProgressCallbacks {
    public final Object owner;

    public ProgressCallbacks(Object owner) {
        this.owner = owner;
    }
}
