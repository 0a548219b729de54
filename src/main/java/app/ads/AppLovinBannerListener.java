/*
 * Tracks only the load result of an AppLovin banner and shows or hides its container to match.
 * Every other callback is left empty.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
  public final RelativeLayout container;

  public AppLovinBannerListener(RelativeLayout relativeLayout) {
    this.container = relativeLayout;
  }

  @Override
  public final void onAdClicked(MaxAd maxAd) {}

  @Override
  public final void onAdCollapsed(MaxAd maxAd) {}

  @Override
  public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}

  @Override
  public final void onAdDisplayed(MaxAd maxAd) {}

  @Override
  public final void onAdExpanded(MaxAd maxAd) {}

  @Override
  public final void onAdHidden(MaxAd maxAd) {}

  @Override
  public final void onAdLoadFailed(String str, MaxError maxError) {
    // Hiding the container keeps empty banner space out of the layout when no ad is available.
    this.container.setVisibility(View.GONE);
  }

  @Override
  public final void onAdLoaded(MaxAd maxAd) {
    this.container.setVisibility(View.VISIBLE);
  }
}
