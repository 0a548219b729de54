package G0;

import android.webkit.WebView;

import java.util.Set;

import H0.o_2;
import H0.p_2;

/**
 * Stand-in for the WebView compat library's entry point: a(...) adds a web message listener where
 * the feature is supported.
 */
public final class e_2 {
    public static void a(WebView webView, String jsObjectName, Set<String> allowedOriginRules, d_2 listener) {
        if (!o_2.c.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        p_2.a.createWebView(webView).addWebMessageListener(jsObjectName, allowedOriginRules, listener);
    }
}
