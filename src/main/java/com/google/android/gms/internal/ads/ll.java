/*
 * A provider whose c() builds one of five objects, chosen by the kind a that each constructor
 * fixes at 0 to 4. Field roles differ per kind, so each constructor stores its arguments in the
 * fields that its branch of c() casts and reads. Each call asks the held providers for their
 * values and constructs a new kl, ol, H2.w_2 (through a()), dq or fq.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ll implements GC {
    public final int a;
    public final KC c;
    public final FC b;
    public final GC f;
    public final KC g;
    public final KC d;
    public final KC e;
    public final KC h;

    /**
     * Kind 0 builds kl; c() needs c to be a jf and f and g to be eh.
     */
    public ll(jf c, FC b, FC d, eh f, eh g, FC e, GC h) {
        this.a = 0;
        this.c = c;
        this.b = b;
        this.d = d;
        this.f = f;
        this.g = g;
        this.e = e;
        this.h = h;
    }

    /**
     * Assembles an H2.w_2 field by field, with a new Object in i_2. The wf parameters come from
     * the value that e holds directly, and Dd.a is passed to yt.F before it is stored.
     */
    public H2.w_2 a() {
        wf params = (wf) ((HC) this.e).a;
        Context context = ((jf) this.c).a();
        c2.a_2 clock = ((of) this.f).a();
        Mq webView = ((Gh) this.g).a();
        Cd cd = Dd.a;
        yt.F(cd);
        String appLink = (String) ((GC) this.h).c();
        Cr actionHandler = (Cr) this.b.c();
        ol adUserId = (ol) ((FC) this.d).c();
        H2.w_2 result = new H2.w_2(0);
        result.i_2 = new Object();
        result.b = params;
        result.c = context;
        result.d = clock;
        result.e = webView;
        result.f = cd;
        result.a = appLink;
        result.g = actionHandler;
        Qq qq = (Qq) params.K.c();
        result.h = adUserId;
        return result;
    }

    /**
     * Kind 4 builds fq; c, f and g are HC holders whose field a is read directly, not through c().
     */
    public ll(HC c, FC b, HC f, HC g, FC d, FC e, FC h) {
        this.a = 4;
        this.c = c;
        this.b = b;
        this.f = f;
        this.g = g;
        this.d = d;
        this.e = e;
        this.h = h;
    }

    /**
     * Casts depend on the kind, so a provider stored in the wrong field fails with
     * ClassCastException here, not at construction.
     */
    @Override
    public final Object c() {
        switch (this.a) {
            case 0: {
                Context context = ((jf) this.c).a();
                Rq rq = (Rq) this.b.c();
                ql qlValue = (ql) ((FC) this.d).c();
                Iq iq = (Iq) ((eh) this.f).b.c;
                yt.F(iq);
                return new kl(context, rq, qlValue, iq, ((eh) this.g).a(), (Wm) ((FC) this.e).c(), (String) ((GC) this.h).c());
            }
            case 1:
                return new ol(((jf) this.c).a(), (tl) this.d.c(), ((pf) this.e).c(), ((Gh) this.f).a(), (String) this.b.c(), (String) this.g.c(), (X1.g_2) this.h.c());
            case 2:
                return a();
            case 3:
                return new dq((wf) ((HC) this.c).a, (Context) ((HC) this.f).a, (String) ((HC) this.g).a, (aq) this.b.c(), (Zp) ((FC) this.d).c(), ((of) this.h).a(), (ql) ((FC) this.e).c());
            // Only kind 4 reaches here, and each call also creates a new Lq.
            default:
                return new fq((Context) ((HC) this.c).a, (Executor) this.b.c(), (Y1.a1_2) ((HC) this.f).a, (wf) ((HC) this.g).a, (Fo) ((FC) this.d).c(), (Ho) ((FC) this.e).c(), new Lq(), (yi) ((FC) this.h).c());
        }
    }

    /**
     * Kind 1 builds ol; e must be a pf and f a Gh for the casts in c() to succeed.
     */
    public ll(KC c, KC d, KC e, Gh f, FC b, KC g, KC h) {
        this.a = 1;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.b = b;
        this.g = g;
        this.h = h;
    }

    /**
     * Kind 2 builds H2.w_2 through a(); e wraps the wf parameters and h yields the string stored
     * in result.a.
     */
    public ll(HC e, jf c, of f, Gh g, GC h, FC b, FC d) {
        this.a = 2;
        this.e = e;
        this.c = c;
        this.f = f;
        this.g = g;
        this.h = h;
        this.b = b;
        this.d = d;
    }

    /**
     * Kind 3 builds dq; h must be an of, and c, f and g are HC holders read directly.
     */
    public ll(HC c, HC f, HC g, FC b, FC d, of h, FC e) {
        this.a = 3;
        this.c = c;
        this.f = f;
        this.g = g;
        this.b = b;
        this.d = d;
        this.h = h;
        this.e = e;
    }
}
