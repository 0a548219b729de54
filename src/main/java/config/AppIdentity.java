package config;

/**
 * The signature this build carries. QuoteActivity closes itself unless it matches; this build
 * carries none.
 */
public final class AppIdentity {
    public static final String SIGNATURE = "";

    /**
     * QuoteActivity reads this for its check, and the constant is returned as it is.
     */
    public static String getSignature() {
        return SIGNATURE;
    }
}
