package admob;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's banner sizes: an anchored banner as wide as asked, 50 dp high on a
 * phone and 90 dp from tablet widths up.
 */
public final class BannerSizes {
    public final int widthDp;
    public final int heightDp;

    public BannerSizes(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerSizes anchoredAdaptive(Context context, int widthDp) {
        // The SDK scales this height with the screen; here width alone picks 50 or 90.
        return new BannerSizes(widthDp, widthDp < 728 ? 50 : 90);
    }
}
