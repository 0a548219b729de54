package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the StartApp SDK's banner view: it loads a blank 50 dp banner by itself and
 * reports it to its listener on the main thread.
 */
public class Banner extends FrameLayout {
    public Banner(Activity activity, final BannerListener listener) {
        super(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
                // Always succeeds, unlike the SDK's network load.
                listener.onReceiveAd(Banner.this);
            }
        });
    }
}
