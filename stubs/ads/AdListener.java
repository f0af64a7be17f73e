// Stand-in for the ads SDK's ad listener: told when an ad has loaded.
package ads;

public abstract class AdListener {
    public abstract void onAdLoaded();
}
