package admob;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's banner view (see BaseBannerView).
 */
public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
