package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/*
 * Stand-ins for the ads SDK's adapter set-up internals that Il reaches: the Binder base that hands
 * transactions to y3, the callback interface, the parcel check, the result, the completion future,
 * the latency tracker and the result publisher.
 */

/**
 * A Binder stub: each incoming transaction in the user range is checked for the interface token,
 * then goes to y3, which says whether it handled the code.
 */
abstract class t5_2 extends Binder implements IInterface {
    t5_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean y3(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A caller's proxy writes the interface token ahead of the arguments.
        data.enforceInterface(getInterfaceDescriptor());
        return y3(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}

/** The adapter initialisation callback: B1 on success, f with the error on failure. */
interface G9 {
    void B1();

    void f(String error);
}

final class u5_2 {
    /** A transaction's arguments must all have been read. */
    static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new IllegalStateException("Parcel has " + parcel.dataAvail() + " unread bytes");
        }
    }
}

/** One adapter's outcome; K1 takes a snapshot of it. */
final class yr {
    boolean success;
    String error = "";

    void k(boolean success) {
        this.success = success;
    }

    void j(String error) {
        this.error = error;
    }

    Map<String, Object> K1() {
        Map<String, Object> snapshot = new HashMap<>();
        snapshot.put("success", success);
        snapshot.put("error", error);
        return snapshot;
    }
}

/** Completes once with the adapter's outcome. */
final class Ed {
    final CompletableFuture<Object> future = new CompletableFuture<>();

    void b(Object value) {
        future.complete(value);
    }
}

/** Publishes each result snapshot. */
final class Dr {
    final List<Object> published = new ArrayList<>();

    void b(Object snapshot) {
        published.add(snapshot);
    }
}

/** The set-up tracker: each adapter's latency, description and state, and two event logs. */
final class Jl {
    final Map<String, Object[]> statuses = new LinkedHashMap<>();
    final Log l = new Log();
    final Log o = new Log();
    final Dr p = new Dr();

    void d(String adapter, int latency, String description, boolean ready) {
        statuses.put(adapter, new Object[]{latency, description, ready});
    }

    /** c and l log a success, a and f a failure with its reason. */
    static final class Log {
        final List<String> events = new ArrayList<>();

        void c(String adapter) {
            events.add(adapter + ": ready");
        }

        void l(String adapter) {
            c(adapter);
        }

        void a(String adapter, String reason) {
            events.add(adapter + ": " + reason);
        }

        void f(String adapter, String reason) {
            a(adapter, reason);
        }
    }
}
