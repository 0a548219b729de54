/*
 * Maps between playback time and byte position using a table of 100 entries. Entry i is the byte
 * offset, scaled to 0..256 of the data size, reached at i percent of the duration. Without a
 * table, any time maps to the first frame at dataStart + minOffset, and any position maps to time
 * 0.
 */
package com.google.android.gms.internal.ads;

public final class l1 implements i1_2 {
    public final long a;
    public final int b;
    public final long c;
    public final int d;
    public final long e;
    public final long[] g;
    public final long f;

    public l1(long dataStart, int minOffset, long durationUs, int frameCount, long dataSize, long[] seekTable) {
        this.a = dataStart;
        this.b = minOffset;
        this.c = durationUs;
        this.d = frameCount;
        this.e = dataSize;
        this.g = seekTable;
        // The end position is only known when the data size is; -1 marks unknown in both.
        this.f = dataSize != -1L ? dataStart + dataSize : -1L;
    }

    @Override
    public final boolean D1() {
        return this.g != null;
    }

    @Override
    public final long F1() {
        return this.f;
    }

    @Override
    public final long a(long position) {
        if (D1()) {
            long offset = position - this.a;
            // Positions at or before the first frame offset map to time 0.
            if (offset > this.b) {
                long[] seekTable = this.g;
                K_2.y(seekTable);
                // Position scaled to the 0..256 range used by the table entries
                double scaledPos = offset * 256.0 / this.e;
                int index = wp.l(seekTable, (long) scaledPos, true);
                long durationUs = this.c;
                long currentTime = index * durationUs / 100L;
                long positionBefore = seekTable[index];
                int nextIndex = index + 1;
                long nextTime = durationUs * nextIndex / 100L;
                long positionAfter;
                // The last entry has no successor, so the end of the data (256) bounds the final
                // percent.
                if (index == 99) {
                    positionAfter = 256L;
                } else {
                    positionAfter = seekTable[nextIndex];
                }
                // Interpolates linearly between the two percent marks. Equal neighbouring entries
                // would divide by zero, so the fraction is 0 there. Example: duration 10,000,000
                // us, index 25, entries 63 and 65, scaledPos 64.0 gives fraction 0.5, so the
                // result is 2,550,000 us.
                return Math.round((positionBefore == positionAfter ? 0.0 : (scaledPos - positionBefore) / (positionAfter - positionBefore)) * (nextTime - currentTime)) + currentTime;
            }
        }
        return 0L;
    }

    @Override
    public final V_2 b(long timeUs) {
        boolean seekable = D1();
        int minOffset = this.b;
        long dataStart = this.a;
        if (!seekable) {
            // Without a table, every time seeks to the first frame at time 0.
            X_2 point = new X_2(0L, dataStart + minOffset);
            return new V_2(point, point);
        }
        long durationUs = this.c;
        long clampedTime = Math.max(0L, Math.min(timeUs, durationUs));
        double percent = clampedTime * 100.0 / durationUs;
        double scaledPos = 0.0;
        if (!(percent <= 0.0)) {
            if (percent >= 100.0) {
                scaledPos = 256.0;
            } else {
                // The integer part picks the table entry and the fractional part interpolates
                // toward the next one; 25.5 percent lies halfway between entries 25 and 26.
                int i = (int) percent;
                long[] seekTable = this.g;
                K_2.y(seekTable);
                double positionBefore = seekTable[i];
                scaledPos = ((i == 99 ? 256.0 : seekTable[i + 1]) - positionBefore) * (percent - i) + positionBefore;
            }
        }
        long dataSize = this.e;
        // Scales back to bytes, clamps to at least minOffset and at most the last byte, then
        // shifts by dataStart.
        long position = Math.max(minOffset, Math.min(Math.round(scaledPos / 256.0 * dataSize), dataSize + -1L)) + dataStart;
        X_2 point = new X_2(clampedTime, position);
        return new V_2(point, point);
    }

    @Override
    public final long i() {
        return this.c;
    }

    @Override
    public final int zzc() {
        return this.d;
    }
}
