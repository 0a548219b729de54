/*
 * Keeps the manager's Audience Network interstitial reloaded after each dismissal, so a later
 * showInterstitial call can find a loaded ad. Other events are only logged or ignored.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FanInterstitialListener implements InterstitialAdListener {
  public final AdManager manager;

  public FanInterstitialListener(AdManager adManager) {
    this.manager = adManager;
  }

  @Override
  public final void onAdClicked(Ad ad) {}

  @Override
  public final void onAdLoaded(Ad ad) {

    Log.d("AdNetwork", "FAN Interstitial Ad loaded...");
  }

  @Override
  public final void onError(Ad ad, AdError adError) {}

  @Override
  public final void onInterstitialDismissed(Ad ad) {
    // Reusing the same object keeps manager.fanInterstitial non-null for showInterstitial.
    this.manager.fanInterstitial.loadAd();
  }

  @Override
  public final void onInterstitialDisplayed(Ad ad) {}

  @Override
  public final void onLoggingImpression(Ad ad) {}
}
