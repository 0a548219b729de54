/*
 * Listens to the AppLovin interstitial and refills the slot whenever the current ad can no longer
 * be shown. Closing the ad and either kind of failure all lead to the same reload, and the other
 * events are ignored.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads.AdManager;
import app.ads.AdTask;

/**
 * Kind 16: the AppLovin interstitial's listener. Once the ad is closed or fails, AdTask loads the
 * next one into the target AdManager.
 */
public final class AdCallback implements MaxAdListener {
    public final AdManager target;
    public final int kind;

    public AdCallback(AdManager target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {}

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public final void onAdClicked(MaxAd maxAd) {}

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        loadNext();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        loadNext();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        loadNext();
    }

    /**
     * Posted to the main looper, so AdTask runs on the main thread whatever thread the SDK calls
     * back on. It is given this callback, which holds the target.
     */
    private void loadNext() {
        new Handler(Looper.getMainLooper()).post(new AdTask(this, 1));
    }
}
