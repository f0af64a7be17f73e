package com.google.android.gms.internal.ads;

import android.view.View;

import ads.AdListener;

import app.ui.AdBannerLoader;

/**
 * The banner's ad listener: shows the adMob container, which AdBannerLoader hides, once an ad has
 * loaded.
 */
public final class ef0 extends AdListener {
    public final AdBannerLoader loader;

    public ef0(AdBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        loader.activity.adContainer.setVisibility(View.VISIBLE);
    }
}
