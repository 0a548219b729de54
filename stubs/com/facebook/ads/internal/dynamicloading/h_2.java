package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;

/**
 * Stand-in for the Audience Network loader's method recorder: a holds the last method called on
 * its proxy.
 */
public final class h_2 {
    public Method a;
}
