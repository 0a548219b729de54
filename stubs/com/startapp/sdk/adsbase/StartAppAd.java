package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's interstitial and splash switch. A blank interstitial is always
 * at hand: showing it counts the show.
 */
public class StartAppAd {
    public static boolean splashDisabled;
    public int shows;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public boolean showAd() {
        // Always shown; the SDK returns false without a loaded ad.
        shows++;
        return true;
    }
}
