/*
 * Once the ad SDK reports initialisation complete, builds a banner AdView for the main activity,
 * puts it into the adMob container, attaches an ad listener given this loader, and starts loading
 * an ad.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.OnInitializationCompleteListener;

import com.google.android.gms.internal.ads.ef0;

import tormebex.formula1calendar.MainActivity;
import tormebex.formula1calendar.R;

public final class AdBannerLoader implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public AdBannerLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        activity.adView = new AdView(activity.getApplicationContext());
        // The view, its container and the activity's fields are set in this order, so the
        // container exists before the ad view is added to it.
        activity.adView.setAdSize(AdSize.h);
        activity.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        activity.adContainer = (LinearLayout) activity.findViewById(R.id.adMob);
        // The container starts hidden; nothing here shows it again, so it stays GONE unless the
        // listener changes it.
        activity.adContainer.setVisibility(View.GONE);
        activity.adContainer.addView(activity.adView);

        u2.e builder = new u2.e(3);
        AdRequest adRequest = new AdRequest(builder);
        // The listener is set before loadAd so it is in place for the load's result.
        activity.adView.setAdListener(new ef0(this));
        activity.adView.loadAd(adRequest);
    }
}
