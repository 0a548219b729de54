package com.google.ads.consent;

/**
 * Stand-in for the consent library's form: h() shows it. No form page exists here.
 */
public final class ConsentForm {
    public boolean shown;

    public void h() {
        shown = true;
    }
}
