// Stand-in for the library's precondition helper under its short name.
package androidx.emoji2.text;

public final class v_2 {
    public static void u(String message) {
        throw new IllegalStateException(message);
    }

    public static void v(String message) {
        throw new IllegalArgumentException(message);
    }
}
