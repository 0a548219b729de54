package H0;

import android.os.Build;

/**
 * Stand-in for the WebView compat library's feature check; c is the web message listener feature,
 * supported from the API level it names (this build has no WebView APK to ask).
 */
public final class o_2 {
    public static final o_2 c = new o_2(21);
    public final int minSdk;

    public o_2(int minSdk) {
        this.minSdk = minSdk;
    }

    public boolean b() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
