/*
 * Mutable holder for one ColorDrawable field, which is null until it is assigned.
 */
package app.ads;

import android.graphics.drawable.ColorDrawable;

public final class DrawableHolder {
	public ColorDrawable drawable;
}
