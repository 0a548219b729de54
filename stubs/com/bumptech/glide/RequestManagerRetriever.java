package com.bumptech.glide;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

import o1.i;
import o1.p_2;

/**
 * Stand-in for Glide's request manager retriever: one request manager per context, made by the
 * app's GeneratedRequestManagerFactory when the build has one, else a plain RequestManager.
 */
public final class RequestManagerRetriever {
    private final Glide glide;
    private final RequestManagerFactory factory;
    private final Map<Context, RequestManager> managers = new WeakHashMap<>();

    RequestManagerRetriever(Glide glide) {
        this.glide = glide;
        RequestManagerFactory found;
        try {
            found = (RequestManagerFactory) Class.forName("com.bumptech.glide.GeneratedRequestManagerFactory")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            found = new RequestManagerFactory() {
                @Override
                public RequestManager build(Glide glide, i lifecycle, p_2 requestTracker, Context context) {
                    return new RequestManager(glide, lifecycle, requestTracker, context);
                }
            };
        }
        factory = found;
    }

    /**
     * Unlike Glide, which throws on a null context and ties an activity's manager to a hidden
     * fragment's lifecycle, this stub has no null check and just caches one manager per context.
     */
    public synchronized RequestManager get(Context context) {
        RequestManager manager = managers.get(context);
        if (manager == null) {
            manager = factory.build(glide, new i(context), new p_2(), context);
            managers.put(context, manager);
        }
        return manager;
    }

    public interface RequestManagerFactory {
        RequestManager build(Glide glide, i lifecycle, p_2 requestTracker, Context context);
    }
}
