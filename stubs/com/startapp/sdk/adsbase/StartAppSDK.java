package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's consent record: the last consent given, of which type and when.
 */
public final class StartAppSDK {
    public static String consentType;
    public static long consentTimestamp;
    public static boolean consentAccepted;

    public static void setUserConsent(Context context, String type, long timestamp, boolean accepted) {
        consentType = type;
        consentTimestamp = timestamp;
        consentAccepted = accepted;
    }
}
