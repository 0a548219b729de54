/*
 * Receives the asynchronous result of the AdMob interstitial load started by
 * AdManager.loadInterstitial and publishes it into the manager's admobInterstitial field, which
 * showInterstitial checks before showing.
 */
package app.ads;

import admob.LoadError;
import interstitial.AdMobInterstitial;
import loading.InterstitialLoadCallback;

import android.util.Log;

public final class AdMobInterstitialListener extends InterstitialLoadCallback {
  public final AdManager manager;

  public AdMobInterstitialListener(AdManager adManager) {
    this.manager = adManager;
  }

  @Override
  public final void onAdFailedToLoad(LoadError loadAdError) {
    Log.i("AdNetwork", loadAdError.message);
    // Clearing the field makes showInterstitial skip AdMob and leave the counter unchanged.
    this.manager.admobInterstitial = null;

    Log.d("AdNetwork", "Failed load AdMob Interstitial Ad");
  }

  @Override
  public final void onAdLoaded(Object obj) {
    AdMobInterstitial loadedAd = (AdMobInterstitial) obj;

    this.manager.admobInterstitial = loadedAd;
    loadedAd.setContentCallback(new com.google.ads.mediation.d_2(this));
    Log.i("AdNetwork", "onAdLoaded");
  }
}
