package G0;

import android.webkit.WebView;

/**
 * Stand-in for the WebView compat library's web message listener.
 */
public interface d_2 {
    void onPostMessage(WebView view, String message, String sourceOrigin);
}
