/*
 * RequestManager subclass whose i() creates GlideRequestBuilder instances. Because of that, j, k
 * and n, which build through it, can cast their results to that type. q makes sure the options
 * handed to the superclass are always a GlideRequestOptions.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import o1.i;
import o1.p_2;
import r1.e_2;

public final class GlideRequestManager extends RequestManager {
	public GlideRequestManager(Glide glide,
		i lifecycle, p_2 requestTracker,
		Context context) {
		super(glide, lifecycle, requestTracker, context);
	}
	
	@Override
	public final RequestBuilder i(Class resourceClass) {
		// Passes the inherited fields b and c as the Glide and Context arguments, so each builder
		// shares this manager's state.
		return new GlideRequestBuilder(b, this,
			resourceClass,
			this.c);
	}
	
	@Override
	public final RequestBuilder j() {
		return (GlideRequestBuilder) super.j();
	}
	
	@Override
	public final RequestBuilder k() {
		// Builds a Drawable-typed builder through the override above.
		return (GlideRequestBuilder) i(Drawable.class);
	}
	
	@Override
	public final RequestBuilder n(String string) {
		return (GlideRequestBuilder) super.n(string);
	}
	
	@Override
	public final void q(e_2 options) {
		// Options of any other class are merged into a new GlideRequestOptions through
		// applyOptions before they reach the superclass.
		if (options instanceof GlideRequestOptions) {
			super.q(options);
		} else {
			super.q(new GlideRequestOptions().applyOptions(options));
		}
	}
}
