package com.bumptech.glide;

import android.content.Context;

import app.ads.GlideRequestManager;
import o1.i;
import o1.p_2;

/**
 * Hands Glide this app's GlideRequestManager, so every request made through Glide builds
 * GlideRequestBuilders. RequestManagerRetriever finds it by this name.
 */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public final RequestManager build(Glide glide, i lifecycle, p_2 requestTracker, Context context) {
        // Every Glide.with call in this app then yields a GlideRequestManager and so builds
        // GlideRequestBuilders.
        return new GlideRequestManager(glide, lifecycle, requestTracker, context);
    }
}
