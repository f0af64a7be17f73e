// Stand-in for the ads SDK's ad request builder under its short name.
package u2;

public final class e {
    public final int type;

    public e(int type) {
        this.type = type;
    }
}
