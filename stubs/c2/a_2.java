package c2;

/**
 * Stand-in for the ads SDK's clock: wall time in milliseconds.
 */
public final class a_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
