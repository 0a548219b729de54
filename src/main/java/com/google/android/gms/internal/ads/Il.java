/*
 * Receives an adapter's initialization outcome as a Binder transaction and reports it. y3 maps
 * code 2 to B1 (success) and code 3 to f, passing the error string read from the parcel. Both
 * paths hold the shared lock b and report the milliseconds elapsed since the start time to the
 * tracker. They then set the yr result's success flag (and its error on failure), hand result.K1()
 * to the tracker's p, and complete the Ed callback with TRUE or FALSE.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.SystemClock;

public final class Il extends t5_2 implements G9 {
    public final Object b;
    public final String c;
    public final long d;
    public final yr f;
    public final Ed g;
    public final Jl h;

    public Il(long startTime, Ed callback, Jl tracker, yr result, Object lock, String adapterName) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.b = lock;
        this.c = adapterName;
        this.d = startTime;
        this.f = result;
        this.g = callback;
        this.h = tracker;
    }

    @Override
    public final void B1() {
        synchronized (this.b) {
            // Elapsed time is truncated to int milliseconds; the empty error string and true mark
            // the success case.
            this.h.d(this.c, (int) (SystemClock.elapsedRealtime() - this.d), "", true);
            this.h.l.c(this.c);
            this.h.o.l(this.c);
            Dr dr = this.h.p;
            yr result = this.f;
            result.k(true);
            dr.b(result.K1());
            this.g.b(Boolean.TRUE);
        }
    }

    @Override
    public final void f(String error) {
        synchronized (this.b) {
            this.h.d(this.c, (int) (SystemClock.elapsedRealtime() - this.d), error, false);
            this.h.l.a(this.c, "error");
            this.h.o.f(this.c, "error");
            Dr dr = this.h.p;
            yr result = this.f;
            result.j(error);
            result.k(false);
            dr.b(result.K1());
            this.g.b(Boolean.FALSE);
        }
    }

    @Override
    public final boolean y3(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 2:
                B1();
                break;
            case 3:
                String str = parcel.readString();
                u5_2.b(parcel);
                f(str);
                break;
            // Unhandled codes return false and write nothing to the reply; only codes 2 and 3 get
            // writeNoException.
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
