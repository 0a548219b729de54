package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.function.Supplier;

import c2.a_2;

/*
 * Stand-ins for the ads SDK's injected providers that ll reads from its slots: KC hands out a
 * value, GC is a KC that can stand in a factory slot, and the kinds below differ in how they get
 * the value.
 */

interface KC {
    Object c();
}

interface GC extends KC {
}

/** Makes its value once, on first use, and keeps it. */
final class FC implements GC {
    private final KC source;
    private Object value;
    private boolean made;

    FC(KC source) {
        this.source = source;
    }

    @Override
    public synchronized Object c() {
        if (!made) {
            value = source.c();
            made = true;
        }
        return value;
    }
}

/** A value given up front, in a. */
final class HC implements GC {
    final Object a;

    HC(Object a) {
        this.a = a;
    }

    @Override
    public Object c() {
        return a;
    }
}

/** The application's context. */
final class jf implements GC {
    private final Context context;

    jf(Context context) {
        this.context = context;
    }

    Context a() {
        return context.getApplicationContext();
    }

    @Override
    public Object c() {
        return a();
    }
}

/** A binding of a component: b is the component, a() makes the bound value. */
final class eh implements GC {
    final Component b;
    private final KC provider;

    eh(Component b, KC provider) {
        this.b = b;
        this.provider = provider;
    }

    Object a() {
        return provider.c();
    }

    @Override
    public Object c() {
        return a();
    }

    /** A component's value, in c. */
    static final class Component {
        final Object c;

        Component(Object c) {
            this.c = c;
        }
    }
}

/** The clock. */
final class of implements GC {
    private final a_2 clock = new a_2();

    a_2 a() {
        return clock;
    }

    @Override
    public Object c() {
        return a();
    }
}

/** The web view holder. */
final class Gh implements GC {
    private final Mq webView;

    Gh(Mq webView) {
        this.webView = webView;
    }

    Mq a() {
        return webView;
    }

    @Override
    public Object c() {
        return a();
    }
}

/** Makes a new value on every call. */
final class pf implements GC {
    private final Supplier<Object> factory;

    pf(Supplier<Object> factory) {
        this.factory = factory;
    }

    @Override
    public Object c() {
        return factory.get();
    }
}
