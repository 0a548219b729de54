package com.google.ads.consent;

/**
 * Stand-in for the consent library's form listener: c() the form loaded, a() it closed with a
 * status, or an error.
 */
public abstract class ConsentFormListener {
    public void c() {
    }

    public void a(ConsentStatus consentStatus) {
    }

    public void onConsentFormError(String errorDescription) {
    }
}
