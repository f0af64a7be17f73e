// Stand-in for the ads SDK's ad request, built from its builder.
package ads;

public final class AdRequest {
    public final u2.e builder;

    public AdRequest(u2.e builder) {
        this.builder = builder;
    }
}
