package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import Y0.d_2;
import r1.a_2;

/**
 * Stand-in for Glide's request builder as this build's classes reach it. B, C and D set the model,
 * x_4 takes over options, z_4 copies the builder; into() decodes the model (a content, file or
 * path Uri) into the view, on the calling thread.
 */
public class RequestBuilder<TranscodeType> extends a_2 {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        a(requestManager.requestOptions);
    }

    public RequestBuilder B(d_2 model) {
        return D(model);
    }

    public RequestBuilder C(String model) {
        return D(model);
    }

    public RequestBuilder D(Object model) {
        this.model = model;
        return this;
    }

    /** Forgets the model, so the builder can be used for another one. */
    public RequestBuilder w() {
        model = null;
        return this;
    }

    public RequestBuilder x_4(a_2 options) {
        super.a(options);
        return this;
    }

    public RequestBuilder z_4() {
        return (RequestBuilder) super.c_4();
    }

    public ImageView into(ImageView view) {
        requestManager.requestTracker.requests.add(model);
        String text = String.valueOf(model);
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(text);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(text));
        }
        // Decodes on the calling thread, unlike Glide, which loads in the background and sets the
        // image later on the main thread.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            view.setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "Load failed for " + model, e);
            view.setImageDrawable(null);
        }
        return view;
    }
}
