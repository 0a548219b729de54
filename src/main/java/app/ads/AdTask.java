/*
 * Runnable whose type picks the job. Type 0 treats target as an AdManager: it builds an adaptive
 * AdMob banner into the manager's admobContainer and loads it. Any other type treats target as an
 * AdCallback and reloads the AppLovin interstitial held by its target. The target's class must
 * match the type, or the cast fails.
 */
package app.ads;

import adconfig.AdRequestFactory;
import admob.BannerSizes;
import admob.BannerView;
import admob.BaseBannerView;
import callbacks.AdCallback;
import quotes.BannerLoadListener;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

public final class AdTask implements Runnable {
  public final Object target;
  public final int type;

  public AdTask(Object target, int type) {
    this.type = type;

    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.type) {
      default:
        ((AdCallback) target).target.appLovinInterstitial.loadAd();
        return;

      case 0:
        AdManager manager = (AdManager) target;

        BannerView banner = new BannerView(manager.activity);
        manager.admobBanner = banner;
        banner.setAdUnitId(
            manager.adConfig.preferences.getString("admob_banner_unit_id", "0"));
        FrameLayout frameLayout = manager.admobContainer;
        // Clearing first means a repeated run leaves one banner in the container.
        frameLayout.removeAllViews();
        manager.admobContainer.addView(manager.admobBanner);
        BaseBannerView sizedBanner = manager.admobBanner;
        Display dd = manager.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        dd.getMetrics(outMetrics);
        // For example, 1080 px wide at density 2.75 gives 392.7, which truncates to a 392 dp
        // banner width.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Banner width in dp, taken from the full screen width.
        sizedBanner.setAdSize(BannerSizes.anchoredAdaptive(manager.activity, (int) (widthPixels / density)));
        manager.admobBanner.load(AdRequestFactory.create(manager.activity));
        manager.admobBanner.setAdListener(new BannerLoadListener(manager, 1));
        return;
    }
  }
}
