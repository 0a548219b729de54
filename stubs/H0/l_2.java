package H0;

import android.webkit.WebView;

import java.util.Set;

import G0.d_2;

/**
 * Stand-in for the WebView compat library's listener adapter: passes a message on only from an
 * allowed origin ("*" allows all).
 */
public final class l_2 implements d_2 {
    public final Set<String> allowedOriginRules;
    public final d_2 listener;

    public l_2(Set<String> allowedOriginRules, d_2 listener) {
        this.allowedOriginRules = allowedOriginRules;
        this.listener = listener;
    }

    @Override
    public void onPostMessage(WebView view, String message, String sourceOrigin) {
        // Only exact origins or "*" pass here; the library also accepts subdomain wildcard rules.
        if (allowedOriginRules.contains("*") || allowedOriginRules.contains(sourceOrigin)) {
            listener.onPostMessage(view, message, sourceOrigin);
        }
    }
}
