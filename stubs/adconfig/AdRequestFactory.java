package adconfig;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's ad request builder: a request names the app it is made for.
 */
public final class AdRequestFactory {
    public static AdRequest create(Context context) {
        return new AdRequest(context.getPackageName());
    }

    public static final class AdRequest {
        public final String packageName;

        public AdRequest(String packageName) {
            this.packageName = packageName;
        }
    }
}
