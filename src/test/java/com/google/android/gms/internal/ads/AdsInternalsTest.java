/*
 * Drives several ads SDK internals with objects built inside each test: a Binder callback through
 * transact, the app's SQLite helper across a change of stored version, a seek table through its
 * mapping methods, and one factory class that builds a different object from each set of
 * arguments. Every check reads back public fields of the objects passed in, or compares results
 * against numbers derived from the inputs.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;

import H2.w_2;
import X1.g_2;
import Y1.a1_2;
import app.ads.QuoteDatabase;

/**
 * The ads SDK pieces of the first commit: Il's Binder callback, the offline database, l1's seek
 * table, ll's factories.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void ilRecordsSuccessAndFailureAndRefusesOtherCodes() throws Exception {
        // One tracker and one result back both callbacks below, so the second callback's effects
        // are read from the later entries, such as published.get(1).
        Jl tracker = new Jl();
        yr result = new yr();
        Ed done = new Ed();
        Il callback = new Il(SystemClock.elapsedRealtime(), done, tracker, result, new Object(), "mediation.Adapter");
        // Each parcel starts with the interface token, as a caller's proxy writes it.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(callback.getInterfaceDescriptor());
        Parcel reply = Parcel.obtain();
        // Code 2 carries only the token; the future must complete with TRUE, slot 2 of the
        // adapter's status array must be true, and one "ready" event must be logged.
        assertTrue(callback.transact(2, data, reply, 0));
        assertEquals(Boolean.TRUE, done.future.get());
        assertEquals(true, tracker.statuses.get("mediation.Adapter")[2]);
        assertEquals(Arrays.asList("mediation.Adapter: ready"), tracker.l.events);
        assertEquals(true, ((Map<?, ?>) tracker.p.published.get(0)).get("success"));

        data = Parcel.obtain();
        data.writeInterfaceToken(callback.getInterfaceDescriptor());
        // Code 3 reads one string after the token: "timeout" must land in slot 1 of the status
        // array and under "error" in the published map.
        data.writeString("timeout");
        Ed failed = new Ed();
        assertTrue(new Il(SystemClock.elapsedRealtime(), failed, tracker, result, new Object(), "other.Adapter").transact(3, data, reply, 0));
        assertEquals(Boolean.FALSE, failed.future.get());
        assertEquals("timeout", tracker.statuses.get("other.Adapter")[1]);
        assertEquals(Arrays.asList("other.Adapter: error"), tracker.o.events.subList(1, 2));
        assertEquals("timeout", ((Map<?, ?>) tracker.p.published.get(1)).get("error"));

        Parcel other = Parcel.obtain();
        other.writeInterfaceToken(callback.getInterfaceDescriptor());
        // Code 7 is not handled, so transact returns false and published still holds only the two
        // earlier entries.
        assertFalse(callback.transact(7, other, reply, 0));
        assertEquals(2, tracker.p.published.size());
    }

    @Test
    public void offlineDatabaseStartsItsStatisticsAgainAfterADowngrade() {
        // Every statistic is set to 4 and the file is stamped with version 2, then closed so that
        // the next helper opens the file again and compares that stamp with its own version;
        // afterwards four rows must read 0.
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new QuoteDatabase(context).getWritableDatabase();
        db.execSQL("UPDATE offline_signal_statistics SET value = 4");
        db.setVersion(2);
        db.close();
        db = new QuoteDatabase(context).getWritableDatabase();
        try (Cursor statistics = db.rawQuery("SELECT statistic_name, value FROM offline_signal_statistics WHERE value = 0", null)) {
            assertEquals(4, statistics.getCount());
        }
        db.close();
    }

    /** 100 entries 0, 2, 4 … 198 over 25,600 bytes from 1,000, ten seconds long. */
    static l1 seekMap(long[] table) {
        // The six arguments are 1000, 10, 10_000_000, 300, 25_600 and the table; the 1,010 and
        // 26,600 in the test below are built from these, as 1000 + 10 and 1000 + 25_600.
        return new l1(1000, 10, 10_000_000, 300, 25_600, table);
    }

    @Test
    public void l1MapsPositionsAndTimesThroughItsTableAndClamps() {
        long[] table = new long[100];
        for (int i = 0; i < 100; i++) {
            table[i] = 2L * i;
        }
        l1 map = seekMap(table);
        // 26,600 is the 1,000 start plus the 25,600 bytes.
        assertEquals(26_600, map.F1());
        // 2,500,000 is a quarter of the 10,000,000 duration, the time of entry 25 of 100, which
        // holds 50; 5,100 bytes in, halfway toward entry 26's value of 52, gives 2,550,000, and
        // seeking to 2,550,000 maps back to position 6,100.
        assertEquals(2_500_000, map.a(1000 + 5000));
        assertEquals(2_550_000, map.a(1000 + 5100));
        // A position only 10 bytes past the start is expected to map to time 0.
        assertEquals(0, map.a(1000 + 10));
        assertEquals(6100, map.b(2_550_000).a.b);
        // Times outside the duration clamp to its ends, positions to the data.
        assertEquals(0, map.b(-5).a.a);
        // 1,010 is 1,000 + 10, and 26,599 is one byte before the 26,600 end that F1 reports.
        assertEquals(1010, map.b(-5).a.b);
        assertEquals(10_000_000, map.b(99_000_000).a.a);
        assertEquals(26_599, map.b(99_000_000).a.b);

        // Without a table, D1 is false, every position maps to time 0 and every seek lands on
        // 1,010; a size of −1 makes F1 −1 rather than 1,000 − 1 = 999.
        l1 noTable = seekMap(null);
        assertFalse(noTable.D1());
        assertEquals(0, noTable.a(20_000));
        assertEquals(1010, noTable.b(5_000_000).a.b);
        assertEquals(-1, new l1(1000, 10, 1, 1, -1, null).F1());

        // On a run of equal entries a position maps to the first one's time.
        Arrays.fill(table, 10, 21, 20);
        // Entries 10 to 20 now all hold 20; 2,000 bytes in, the expected 1,000,000 is a tenth of
        // ten seconds, the time of entry 10.
        assertEquals(1_000_000, seekMap(table).a(1000 + 2000));
    }

    @Test
    public void llBuildsTheObjectOfEachKind() {
        // Each ll gets seven arguments, and the test casts what c() returns to kl, ol, w_2, dq or
        // fq by the kind of arguments passed, then checks where each argument ends up.
        Context context = RuntimeEnvironment.getApplication();
        jf app = new jf(context);
        Mq webView = new Mq();
        Gh web = new Gh(webView);
        of clock = new of();
        wf params = new wf(new HC(new Qq()));
        Iq iq = new Iq();

        Object kind0 = new ll(app, new FC(new HC(new Rq())), new FC(new HC(new ql())), new eh(new eh.Component(iq), new HC("x")),
                new eh(null, new HC("bound")), new FC(new HC(new Wm())), new HC("appLink")).c();
        assertSame(iq, ((kl) kind0).args[3]);
        assertEquals(Arrays.asList(context, "bound", "appLink"), Arrays.asList(((kl) kind0).args[0], ((kl) kind0).args[4], ((kl) kind0).args[6]));

        g_2 extra = new g_2();
        Object kind1 = new ll(app, new HC(new tl()), new pf(Object::new), web, new FC(new HC("user")), new HC("id"), new HC(extra)).c();
        assertSame(webView, ((ol) kind1).args[3]);
        assertSame(extra, ((ol) kind1).args[6]);
        // Two builds from equal arguments must give two distinct objects, so this kind is made
        // anew on each c().
        assertNotSame(kind1, new ll(app, new HC(new tl()), new pf(Object::new), web, new FC(new HC("user")), new HC("id"), new HC(extra)).c());

        ol adUser = (ol) kind1;
        w_2 kind2 = (w_2) new ll(new HC(params), app, clock, web, new HC("link"), new FC(new HC(new Cr())), new FC(new HC(adUser))).c();
        assertEquals("link", kind2.a);
        assertSame(params, kind2.b);
        // This assertSame holds only if clock.a() returns the same object on each call.
        assertSame(clock.a(), kind2.d);
        assertSame(adUser, kind2.h);
        assertNotNull(kind2.i_2);

        Object kind3 = new ll(new HC(params), new HC(context), new HC("slot"), new FC(new HC(new aq())), new FC(new HC(new Zp())), clock, new FC(new HC(new ql()))).c();
        assertEquals(Arrays.asList(params, context, "slot"), Arrays.asList(((dq) kind3).args).subList(0, 3));

        Executor executor = Runnable::run;
        FC made = new FC(new pf(Fo::new));
        fq kind4 = (fq) new ll(new HC(context), new FC(new HC(executor)), new HC(new a1_2()), new HC(params), made, new FC(new HC(new Ho())), new FC(new HC(new yi()))).c();
        assertSame(executor, kind4.args[1]);
        // Likewise, this holds only if made.c() returns the object that the factory took from it.
        assertSame(made.c(), kind4.args[4]);
        // args[6] must be an Lq, even though a yi wrapped in HC and FC was passed.
        assertTrue(kind4.args[6] instanceof Lq);
    }
}
