/*
 * Subclass of e_2 whose overrides call the superclass and cast the result to GlideRequestOptions,
 * so chained option calls keep this type. applyOptions merges another options object into this
 * one, and GlideRequestManager.q uses it to convert plain options.
 */
package app.ads;

import Z0.h_2;
import b1.k_2;
import i1.p_2;
import r1.a_2;
import r1.e_2;
import u1.b_2;

public final class GlideRequestOptions extends e_2 {
	@Override
	public final a_2 a(a_2 requestOptions) {
		return (GlideRequestOptions) super.a(requestOptions);
	}
	
	@Override
	public final a_2 b() {
		return (GlideRequestOptions) super.b();
	}
	
	@Override
	public final a_2 c_4() {
		return (GlideRequestOptions) super.c_4();
	}
	
	@Override
	public final Object clone() {
		// clone() copies through c_4, the same path as the c_4 override.
		return (GlideRequestOptions) super.c_4();
	}
	
	public final GlideRequestOptions applyOptions(e_2 opts) {
		// The only method that is not an override. It returns the result of super.a cast to this
		// class, and throws ClassCastException if the superclass returns another type.
		return (GlideRequestOptions) super.a(opts);
	}
	
	@Override
	public final a_2 d(Class resourceClass) {
		return (GlideRequestOptions) super.d(resourceClass);
	}
	
	@Override
	public final a_2 e(k_2 signature) {
		return (GlideRequestOptions) super.e(signature);
	}
	
	@Override
	public final a_2 f(p_2 f) {
		// Stores the value under the key p_2.g by going through the q override below.
		return (GlideRequestOptions) q(p_2.g, f);
	}
	
	@Override
	public final a_2 i() {
		// Sets field n and returns this without going through the superclass.
		n = true;
		return this;
	}
	
	@Override
	public final a_2 j() {
		return (GlideRequestOptions) super.j();
	}
	
	@Override
	public final a_2 k() {
		return (GlideRequestOptions) super.k();
	}
	
	@Override
	public final a_2 l() {
		return (GlideRequestOptions) super.l();
	}
	
	@Override
	public final a_2 n(int width,  int height) {
		return (GlideRequestOptions) super.n(width, height);
	}
	
	@Override
	public final a_2 o() {
		return (GlideRequestOptions) super.o();
	}
	
	@Override
	public final a_2 q(h_2 resolution,  p_2 value) {
		return (GlideRequestOptions) super.q(resolution, value);
	}
	
	@Override
	public final a_2 r(b_2 transformation) {
		return (GlideRequestOptions) super.r(transformation);
	}
	
	@Override
	public final a_2 s() {
		return (GlideRequestOptions) super.s();
	}
	
	@Override
	public final a_2 v() {
		return (GlideRequestOptions) super.v();
	}
}
