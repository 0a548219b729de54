package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin SDK's interstitial: a load makes a blank ad ready (or fails for a
 * missing ad unit id) on the main thread; showing it opens and closes it at once and uses it up.
 */
public class MaxInterstitialAd {
    public final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        // The activity is dropped here; the SDK shows its ad over it.
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = adUnitId != null && !adUnitId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (ready) {
                    listener.onAdLoaded(new MaxAd(adUnitId));
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "No ad is ready"));
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
