package quotes;

import android.view.View;

import admob.AdListener;
import admob.LoadError;
import app.ads.AdManager;

/**
 * The AdMob banner's listener: its container shows once a banner loads and goes on a failure.
 */
public final class BannerLoadListener extends AdListener {
    public final AdManager manager;
    public final int kind;

    public BannerLoadListener(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        manager.admobContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        // GONE, not INVISIBLE, so a banner that fails (an empty unit id, say) leaves no blank
        // strip in the layout.
        manager.admobContainer.setVisibility(View.GONE);
    }
}
