package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import o1.i;
import o1.p_2;
import r1.e_2;

/**
 * Stand-in for Glide's request manager as this build's classes reach it: i(Class) makes the
 * builders, j() for bitmaps, k() for drawables, n(String) and load(String) load a model, q() keeps
 * the default options.
 */
public class RequestManager {
    public final Glide b;
    public final Context c;
    public final i lifecycle;
    public final p_2 requestTracker;
    public e_2 requestOptions;

    public RequestManager(Glide glide, i lifecycle, p_2 requestTracker, Context context) {
        this.b = glide;
        this.c = context;
        // The lifecycle is only held; Glide's manager listens to it.
        this.lifecycle = lifecycle;
        this.requestTracker = requestTracker;
        q(new e_2());
    }

    public RequestBuilder i(Class resourceClass) {
        return new RequestBuilder(b, this, resourceClass, c);
    }

    public RequestBuilder j() {
        return i(Bitmap.class);
    }

    public RequestBuilder k() {
        return i(Drawable.class);
    }

    public RequestBuilder n(String model) {
        return k().C(model);
    }

    public RequestBuilder load(String model) {
        return n(model);
    }

    public void q(e_2 options) {
        requestOptions = (e_2) options.c_4();
    }
}
