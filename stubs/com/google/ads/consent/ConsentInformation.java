package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the consent library's consent store. No consent server is asked: an update reports
 * the status held here (UNKNOWN until one is set), or fails without a publisher id.
 */
public final class ConsentInformation {
    private static ConsentInformation instance;
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * Answers at once; the library queries its server.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (publisherIds == null || publisherIds.length == 0) {
            listener.onFailedToUpdateConsentInfo("No publisher id");
        } else {
            listener.onConsentInfoUpdated(consentStatus);
        }
    }
}
