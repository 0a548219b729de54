/*
 * Mutable holder for one ConsentForm, which ConsentListener reads through its shared reference.
 */
package app.ads;

import com.google.ads.consent.ConsentForm;

public final class ConsentHolder {
	public ConsentForm form;
}
