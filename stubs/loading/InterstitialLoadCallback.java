package loading;

import admob.LoadError;

/**
 * Stand-in for the AdMob SDK's interstitial load callback: the loaded ad, or the error.
 */
public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadError error) {
    }
}
