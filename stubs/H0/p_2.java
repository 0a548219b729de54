package H0;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import G0.d_2;

/**
 * Stand-in for the WebView compat library's provider: a keeps, per WebView, the web message
 * listeners by their JavaScript object name.
 */
public final class p_2 {
    public static final p_2 a = new p_2();
    private final Map<WebView, Adapter> adapters = new WeakHashMap<>();

    public synchronized Adapter createWebView(WebView webView) {
        Adapter adapter = adapters.get(webView);
        if (adapter == null) {
            adapter = new Adapter();
            adapters.put(webView, adapter);
        }
        return adapter;
    }

    /** One WebView's listeners. */
    public static final class Adapter {
        public final Map<String, l_2> listeners = new HashMap<>();

        public void addWebMessageListener(String jsObjectName, Set<String> allowedOriginRules, d_2 listener) {
            listeners.put(jsObjectName, new l_2(allowedOriginRules, listener));
        }

        public void removeWebMessageListener(String jsObjectName) {
            listeners.remove(jsObjectName);
        }
    }
}
