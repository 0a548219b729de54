/*
 * Loads and shows banner and interstitial ads from one of several ad networks, chosen on every
 * call by the stored "ad_type" preference, and only while "ad_status" is "on". loadBanner finds a
 * network-specific container in the activity's layout and attaches a banner to it, handing
 * visibility changes to a listener. loadInterstitial creates or requests the interstitial and
 * keeps it in a field, which showInterstitial later reads, so it must run first for the same
 * network. The listener classes in this package write back into the public fields, such as the
 * AdMob interstitial that arrives asynchronously. showCounter is shared by all networks and
 * throttles how often an interstitial appears.
 */
package app.ads;

import config.AdConfigStore;
import adconfig.AdRequestFactory;
import admob.BannerView;
import callbacks.AdCallback;
import interstitial.AdMobInterstitial;
import settings.ThemePreferences;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norbeno.lovewishes.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.common.api.internal.C_2;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

public final class AdManager {
  public AdView fanBanner;
  public InterstitialAd fanInterstitial;
  public MaxInterstitialAd appLovinInterstitial;
  public StartAppAd startAppInterstitial;
  /**
   * Starts at 1, so with showfreq 3 the calls move it 1 to 2, 2 to 3, and at 3 the ad shows and it
   * resets to 1: one ad every third counted call.
   */
  public int showCounter = 1;
  public final AppCompatActivity activity;
  public final ThemePreferences mThemeStore;
  public final AdConfigStore adConfig;
  public BannerView admobBanner;
  public AdMobInterstitial admobInterstitial;

  public AdManager(AppCompatActivity activity) {
    this.activity = activity;

    this.mThemeStore = new ThemePreferences(this.activity);
    this.adConfig = new AdConfigStore(this.activity);
  }

  /**
   * A missing "ad_status" reads as "0" and does nothing, and any "ad_type" other than the four
   * cases returns without a banner.
   */
  public void loadBanner() {
    if (this.adConfig.preferences.getString("ad_status", "0").equals("on")) {
      String unitId;

      String adType = this.adConfig.preferences.getString("ad_type", "0");
      String defaultId = "0";

      switch (adType) {
        case "fan":
          unitId = this.adConfig.preferences.getString("fan_banner_unit_id", defaultId);
          this.fanBanner = new AdView(this.activity, unitId, AdSize.BANNER_HEIGHT_50);

          // The activity's layout must contain this container, because the banner is added to it
          // directly.
          LinearLayout fanContainer = this.activity.findViewById(R.id.fan_banner_container);

          fanContainer.addView(this.fanBanner);
          // The listener shows this container when the banner loads and hides it on error.
          FanBannerListener fanlistener = new FanBannerListener(fanContainer);

          AdView.AdViewLoadConfig conf =
              this.fanBanner.buildLoadAdConfig().withAdListener(fanlistener).build();
          this.fanBanner.loadAd(conf);
          return;
        case "admob":
          // Kept in a field because AdTask's type 0 branch reads admobContainer when the posted
          // task runs.
          this.admobContainer = activity.findViewById(R.id.admob_banner_container);

          // The banner is built once the container has been laid out.
          this.admobContainer.post(new AdTask(this, 0));
          return;
        case "applovin":
          RelativeLayout applovinBannerXml = this.activity.findViewById(R.id.applovin_banner_container);
          unitId =
              this.adConfig.preferences.getString("applovin_banner_ad_unit_id", defaultId);
          MaxAdView maxAdView = new MaxAdView(unitId, activity);

          maxAdView.setListener(new AppLovinBannerListener(applovinBannerXml));
          int height = this.activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
          // Full parent width with a fixed height from resources.
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);

          maxAdView.setLayoutParams(params);
          // The "theme" flag picks the background: true gives the dark colour, while false or a
          // missing key gives the light one.
          if (this.mThemeStore.preferences.getBoolean("theme", false))
            maxAdView.setBackgroundColor(
                this.activity.getResources().getColor(R.color.banner_background_dark));
          else
            maxAdView.setBackgroundColor(
                this.activity.getResources().getColor(R.color.banner_background_light));

          applovinBannerXml.addView(maxAdView);
          maxAdView.loadAd();
          return;
        case "startapp":
          // Stored in a field, and the banner is added at once with no separate load call here.
          this.startAppContainer = this.activity.findViewById(R.id.startapp_banner_container);
          Banner adStartapp =
              new Banner(this.activity, new C_2(this, 26));

          this.startAppContainer.addView(adStartapp);
          return;
        default:
          return;
      }
    }
  }

  /**
   * Only "fan", "admob" and "applovin" start a load here, and "startapp" just constructs the ad
   * object that showInterstitial uses.
   */
  public void loadInterstitial() {
    if (this.adConfig.preferences.getString("ad_status", "0").equals("on")) {
      String adType = this.adConfig.preferences.getString("ad_type", "0");
      String unitId;
      String defaultId = "0";

      switch (adType) {
        case "fan":
          unitId =
              this.adConfig.preferences.getString("fan_interstitial_unit_id", defaultId);
          this.fanInterstitial = new InterstitialAd(this.activity, unitId);
          // The listener reloads this same ad after it is dismissed, so it is ready for a later
          // show.
          FanInterstitialListener fanlistener = new FanInterstitialListener(this);
          InterstitialAd.InterstitialLoadAdConfig conf =
              this.fanInterstitial
                  .buildLoadAdConfig()
                  .withAdListener(fanlistener)
                  .build();
          this.fanInterstitial.loadAd(conf);
          return;
        case "admob":
          unitId =
              this.adConfig.preferences.getString("admob_interstitial_unit_id", defaultId);
          // No field is set here: admobInterstitial is filled only when
          // AdMobInterstitialListener.onAdLoaded runs, and cleared when the load fails.
          AdMobInterstitial.load(this.activity, unitId, AdRequestFactory.create(this.activity),
              new AdMobInterstitialListener(this));
          return;
        case "applovin":
          unitId =
              this.adConfig.preferences.getString("applovin_interstitial_ad_unit_id", defaultId);

          this.appLovinInterstitial = new MaxInterstitialAd(unitId, this.activity);
          this.appLovinInterstitial.setListener(new AdCallback(this, 16));
          this.appLovinInterstitial.loadAd();
          return;
        case "startapp":
          this.startAppInterstitial = new StartAppAd(this.activity);
          return;
        default:
          return;
      }
    }
  }

  /** Shows the loaded interstitial on every showfreq-th call and counts the calls in between. */
  public void showInterstitial(int showfreq) {
    // For "fan", "admob" and "applovin" the counter moves only while an ad is ready; for
    // "startapp" it moves on every call. With showfreq 1 every ready call shows, and because the
    // counter starts at 1 and only grows, showfreq 0 never matches.
    if (this.adConfig.preferences.getString("ad_status", "0").equals("on")) {
      String adType = this.adConfig.preferences.getString("ad_type", "0");

      switch (adType) {
        case "fan":
          if (this.fanInterstitial != null
              && this.fanInterstitial.isAdLoaded()) {

            // An ad that has not loaded yet leaves the counter untouched.
            if (this.showCounter == showfreq) {
              this.fanInterstitial.show();
              this.showCounter = 1;
            } else {
              this.showCounter += 1;
            }
          }
          return;
        case "admob":
          // Non-null means the last load succeeded and has not failed since.
          if (this.admobInterstitial != null) {

            if (this.showCounter == showfreq) {
              this.admobInterstitial.show(this.activity);
              this.showCounter = 1;
            } else {
              this.showCounter += 1;
            }
          }
          return;
        case "applovin":
          String tag = "AdNetwork";

          Log.d(tag, "selected");
          if (this.appLovinInterstitial.isReady()) {
            Log.d(tag, "ready : " + this.showCounter);
            // Returning after the show skips the increment, so the counter stays at 1.
            if (this.showCounter == showfreq) {
              this.appLovinInterstitial.showAd();
              this.showCounter = 1;
              Log.d(tag, "show ad");
              return;
            }
            this.showCounter += 1;
          }
          return;
        case "startapp":
          // Nothing checks readiness here, so each call counts toward showfreq.
          if (this.showCounter == showfreq) {
            this.startAppInterstitial.showAd();
            this.showCounter = 1;
            return;
          }
          this.showCounter += 1;
          return;
        default:
          return;
      }
    }
  }

  /**
   * loadBanner assigns both containers, and AdTask reads admobContainer when it builds the AdMob
   * banner.
   */
  public FrameLayout admobContainer;
  public RelativeLayout startAppContainer;
}
