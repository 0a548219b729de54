package interstitial;

/**
 * Stand-in for the AdMob SDK's full-screen content callback.
 */
public abstract class ContentCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }
}
