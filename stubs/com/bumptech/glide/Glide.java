package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's entry point: one per application, with its request manager retriever.
 */
public final class Glide {
    private static Glide glide;
    public final Context context;
    private final RequestManagerRetriever retriever;

    private Glide(Context context) {
        this.context = context;
        retriever = new RequestManagerRetriever(this);
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            // Unlike real Glide, no app Glide modules or options are read here.
            glide = new Glide(context.getApplicationContext());
        }
        return glide;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return retriever;
    }
}
