package com.google.android.gms.internal.ads;

/*
 * Stand-ins for the ads SDK's media seeking internals that l1 reaches: the seek map interface, the
 * floor binary search, and the seek point and point pair.
 */

/** A seek map: whether it can seek, the data end, position to time, time to seek points. */
interface i1_2 {
    boolean D1();

    long F1();

    long a(long position);

    V_2 b(long timeUs);

    long i();

    int zzc();
}

final class wp {
    /**
     * The floor of value in an ascending array: with inclusive, the first index whose element
     * equals value; otherwise, or when none does, the last index below it; 0 when there is none.
     */
    static int l(long[] array, long value, boolean inclusive) {
        // The first index whose element is not below value.
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        if (inclusive && low < array.length && array[low] == value) {
            return low;
        }
        return Math.max(low - 1, 0);
    }
}

/** A time and the byte position it seeks to. */
final class X_2 {
    final long a;
    final long b;

    X_2(long timeUs, long position) {
        this.a = timeUs;
        this.b = position;
    }
}

/** The seek points on either side of a time; both the same when it is exact. */
final class V_2 {
    final X_2 a;
    final X_2 b;

    V_2(X_2 first, X_2 second) {
        this.a = first;
        this.b = second;
    }
}
