package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for two ads SDK helpers: f0 starts a statistic at 0 in the offline statistics table,
 * y is a null check.
 */
public final class K_2 {
    public static void f0(SQLiteDatabase db, String statisticName) {
        ContentValues values = new ContentValues();
        values.put("statistic_name", statisticName);
        values.put("value", 0);
        db.insert("offline_signal_statistics", null, values);
    }

    public static void y(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
