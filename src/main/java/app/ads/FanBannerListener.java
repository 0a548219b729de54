/*
 * Tracks only the load result of an Audience Network banner and shows or hides its container to
 * match. On failure it also logs the error message and code.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FanBannerListener implements AdListener {
  public final LinearLayout container;

  public FanBannerListener(LinearLayout linearLayout) {
    this.container = linearLayout;
  }

  @Override
  public final void onAdClicked(Ad ad) {}

  @Override
  public final void onAdLoaded(Ad ad) {
    this.container.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onError(Ad ad, AdError adError) {
    // Hidden on failure, so an empty banner area takes no space in the layout.
    this.container.setVisibility(View.GONE);
    String message = "Failed to load Audience Network : ";

    Log.d("AdNetwork", message + adError.getErrorMessage() + " " + adError.getErrorCode());
  }

  @Override
  public final void onLoggingImpression(Ad ad) {}
}
