/*
 * Handles consent-form callbacks. c() calls h() on the form kept in the shared ConsentHolder, and
 * the other callbacks log the status or the error under the "GDPR" tag.
 */
package app.ads;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentListener extends ConsentFormListener {
	public final ConsentHolder holder;
	
	public ConsentListener(ConsentHolder form) {
		this.holder = form;
	}
	
	@Override
	public final void c() {
		// holder.form must be set before this callback fires, or it throws NullPointerException.
		holder.form.h();
	}
	
	@Override
	public final void a(ConsentStatus consentStatus) {
		Log.e("GDPR", "Status : " + consentStatus);
	}
	
	@Override
	public final void onConsentFormError(String errorDescription) {
		Log.e("GDPR", errorDescription);
	}
}
