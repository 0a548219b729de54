package com.google.ads.mediation;

import app.ads.AdMobInterstitialListener;
import interstitial.ContentCallback;

/**
 * The AdMob interstitial's content callback: once the ad is dismissed it is used up, so it is
 * cleared and the next one is loaded.
 */
public final class d_2 extends ContentCallback {
    public final AdMobInterstitialListener a;

    public d_2(AdMobInterstitialListener listener) {
        this.a = listener;
    }

    @Override
    public final void onAdDismissed() {
        // The ad is cleared before the load, so the used ad cannot be shown a second time while
        // the next one loads.
        a.manager.admobInterstitial = null;
        a.manager.loadInterstitial();
    }
}
