// Stand-in for the sign-in library's queue that the main-thread dispatcher holds.
package common;

public final class ExceptionMapper {
    public final int capacity;

    public ExceptionMapper(int capacity) {
        this.capacity = capacity;
    }
}
