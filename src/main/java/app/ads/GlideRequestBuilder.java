/*
 * RequestBuilder subclass whose overrides call the superclass, or another method of this class,
 * and cast the result back to GlideRequestBuilder. That keeps chained calls on this type.
 * GlideRequestManager.i creates the instances. Each cast works only while the delegated call
 * returns this object or a copy of the same class, and otherwise throws ClassCastException.
 */
package app.ads;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import Y0.d_2;
import Z0.h_2;
import b1.k_2;
import i1.p_2;
import r1.a_2;
import u1.b_2;

public final class GlideRequestBuilder extends RequestBuilder {
	
	public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}
	
	@Override
	public final RequestBuilder B(d_2 thumbnailRequest) {
		// Both B and C go to the matching D overload instead of their own superclass method.
		return (GlideRequestBuilder) D(thumbnailRequest);
	}
	
	@Override
	public final RequestBuilder C(String string) {
		return (GlideRequestBuilder) D(string);
	}
	
	@Override
	public final a_2 a(a_2 requestOptions) {
		// a() delegates to x_4 rather than super.a, so the two share one path.
		return (GlideRequestBuilder) super.x_4(requestOptions);
	}
	
	@Override
	public final a_2 c_4() {
		return (GlideRequestBuilder) super.z_4();
	}
	
	@Override
	public final Object clone() {
		// clone() reuses z_4, the same copy path as the z_4 override below.
		return (GlideRequestBuilder) super.z_4();
	}
	
	@Override
	public final RequestBuilder w() {
		return (GlideRequestBuilder) super.w();
	}
	
	@Override
	public final RequestBuilder x_4(a_2 opts) {
		return (GlideRequestBuilder) super.x_4(opts);
	}
	
	@Override
	public final RequestBuilder z_4() {
		return (GlideRequestBuilder) super.z_4();
	}
	
	@Override
	public final a_2 d(Class resourceClass) {
		return (GlideRequestBuilder) super.d(resourceClass);
	}
	
	@Override
	public final a_2 e(k_2 signature) {
		return (GlideRequestBuilder) super.e(signature);
	}
	
	@Override
	public final a_2 f(p_2 f) {
		// f stores its argument under the key p_2.g by going through this class's q override.
		return (GlideRequestBuilder) q(p_2.g, f);
	}
	
	@Override
	public final a_2 i() {
		// Sets field n directly and returns this without calling the superclass method.
		n = true;
		return this;
	}
	
	@Override
	public final a_2 j() {
		return (GlideRequestBuilder) super.j();
	}
	
	@Override
	public final a_2 k() {
		return (GlideRequestBuilder) super.k();
	}
	
	@Override
	public final a_2 l() {
		return (GlideRequestBuilder) super.l();
	}
	
	@Override
	public final a_2 n(int width,  int height) {
		return (GlideRequestBuilder) super.n(width, height);
	}
	
	@Override
	public final a_2 o() {
		return (GlideRequestBuilder) super.o();
	}
	
	@Override
	public final a_2 q(h_2 resolution,  p_2 value) {
		return (GlideRequestBuilder) super.q(resolution, value);
	}
	
	@Override
	public final a_2 r(b_2 transformation) {
		return (GlideRequestBuilder) super.r(transformation);
	}
	
	@Override
	public final a_2 s() {
		return (GlideRequestBuilder) super.s();
	}
	
	@Override
	public final a_2 v() {
		return (GlideRequestBuilder) super.v();
	}
}
