package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's interstitial: a load makes a blank ad ready (or fails
 * for a missing placement id) on the main thread, loadAd() again with the last settings; showing
 * opens and closes it at once and uses it up.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd() {
        loadAd(config);
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        this.config = config;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdError.check(placementId);
                loaded = error == null;
                InterstitialAdListener listener = InterstitialAd.this.config.listener;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, error);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (config.listener != null) {
            // Dismissed follows at once; the SDK calls it only when the user closes the
            // full-screen ad.
            config.listener.onInterstitialDisplayed(this);
            config.listener.onInterstitialDismissed(this);
        }
        return true;
    }

    /** The load settings, built in place. */
    public static final class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
