// Stand-in for the ads SDK's preloader of one ad format.
package adsclient;

import android.content.Context;

import ads.AdType;

public final class AdPreloader {
    public final Context context;
    public final AdType type;

    public AdPreloader(Context context, AdType type) {
        this.context = context;
        this.type = type;
    }
}
