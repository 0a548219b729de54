package admob;

/**
 * Stand-in for the AdMob SDK's load error: a code and a message.
 */
public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** What a stand-in ad reports for a missing ad unit id, or null when it can load. */
    public static LoadError check(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadError(1, "Invalid ad unit id") : null;
    }
}
