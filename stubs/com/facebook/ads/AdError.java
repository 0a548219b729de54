package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's error: a code and a message.
 */
public final class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    /** What a stand-in ad reports for a missing placement id, or null when it can load. */
    public static AdError check(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError(1002, "Invalid placement id") : null;
    }
}
