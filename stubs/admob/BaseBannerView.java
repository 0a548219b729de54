package admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adconfig.AdRequestFactory;

/**
 * Stand-in for the AdMob SDK's banner view. No ad is fetched: a load takes the banner's size and
 * reports, on the main thread, loaded, or a failure when the ad unit id is missing.
 */
public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public BannerSizes adSize;
    public AdListener adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSizes adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void load(AdRequestFactory.AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadError error = LoadError.check(adUnitId);
                // A missing size only skips sizing here; the SDK throws if size or unit id is
                // unset.
                if (error == null && adSize != null) {
                    setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
                }
                if (adListener == null) {
                    return;
                }
                if (error == null) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
