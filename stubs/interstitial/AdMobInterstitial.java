package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adconfig.AdRequestFactory;
import admob.LoadError;
import loading.InterstitialLoadCallback;

/**
 * Stand-in for the AdMob SDK's interstitial. A load reports, on the main thread, a blank ad or a
 * failure for a missing ad unit id; showing it opens and closes it at once.
 */
public final class AdMobInterstitial {
    public final String adUnitId;
    public ContentCallback contentCallback;

    public AdMobInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * context and request are ignored here. The AdMob SDK uses both to fetch the ad.
     */
    public static void load(Context context, final String adUnitId, AdRequestFactory.AdRequest request,
                            final InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadError error = LoadError.check(adUnitId);
                if (error == null) {
                    callback.onAdLoaded(new AdMobInterstitial(adUnitId));
                } else {
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void setContentCallback(ContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowed();
            contentCallback.onAdDismissed();
        }
    }
}
