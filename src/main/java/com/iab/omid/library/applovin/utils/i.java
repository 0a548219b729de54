/*
 * Adds or removes a named JavaScript message listener on a WebView. Removal first checks o_2.c.b()
 * and throws UnsupportedOperationException when that check fails; adding delegates to G0.e_2.a.
 */
package com.iab.omid.library.applovin.utils;

import H0.o_2;
import H0.p_2;

import android.webkit.WebView;

import java.util.Set;

public class i {

    public void a(WebView webView, String jsObjectName) {
        if (!o_2.c.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        p_2.a.createWebView(webView).removeWebMessageListener(jsObjectName);
    }

    public void a(WebView webView,
                  String jsObjectName,
                  Set<String> allowedOriginRules,
                  G0.d_2 listener) {
        G0.e_2.a(webView, jsObjectName, allowedOriginRules, listener);
    }
}
