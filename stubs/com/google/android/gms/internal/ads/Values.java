package com.google.android.gms.internal.ads;

/*
 * Stand-ins for the ads SDK's values that ll's factories read and build. The built objects (kl, ol,
 * dq, fq) keep what they were made from in args; the rest are passed on unread.
 */

/** The request parameters; K hands out the request's Qq. */
final class wf {
    final KC K;

    wf(KC K) {
        this.K = K;
    }
}

final class Dd {
    static final Cd a = new Cd();
}

final class yt {
    /** A null check. */
    static void F(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}

final class kl {
    final Object[] args;

    kl(android.content.Context a, Rq b, ql c, Iq d, Object e, Wm f, String g) {
        args = new Object[]{a, b, c, d, e, f, g};
    }
}

final class ol {
    final Object[] args;

    ol(android.content.Context a, tl b, Object c, Mq d, String e, String f, X1.g_2 g) {
        args = new Object[]{a, b, c, d, e, f, g};
    }
}

final class dq {
    final Object[] args;

    dq(wf a, android.content.Context b, String c, aq d, Zp e, c2.a_2 f, ql g) {
        args = new Object[]{a, b, c, d, e, f, g};
    }
}

final class fq {
    final Object[] args;

    fq(android.content.Context a, java.util.concurrent.Executor b, Y1.a1_2 c, wf d, Fo e, Ho f, Lq g, yi h) {
        args = new Object[]{a, b, c, d, e, f, g, h};
    }
}

final class Mq {}
final class Cd {}
final class Cr {}
final class ql {}
final class Rq {}
final class Iq {}
final class Wm {}
final class tl {}
final class aq {}
final class Zp {}
final class Fo {}
final class Ho {}
final class Lq {}
final class yi {}
final class Qq {}
