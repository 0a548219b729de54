/*
 * Draws a bitmap clipped to an oval that fills the drawable's bounds. The constructor puts a
 * clamped BitmapShader on a single Paint and records the bitmap size as the intrinsic size.
 * onBoundsChange copies the bounds into a RectF, and draw fills that oval with the paint. The
 * alpha, filter and dither setters change the same Paint, so the next draw uses them.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
	public final RectF bounds = new RectF();
	public final Paint paint = new Paint();
	public final int width;
	public final int height;
	
	public CircleDrawable(Bitmap bitmap) {
		paint.setAntiAlias(true);
		paint.setDither(true);
		// The shader is not scaled to the bounds, so bitmap pixel (0,0) sits at the canvas origin.
		// CLAMP repeats the edge pixels wherever the oval reaches past the bitmap.
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}
	
	@Override
	public final int getIntrinsicWidth() {
		return this.width;
	}
	
	@Override
	public final int getIntrinsicHeight() {
		return this.height;
	}
	
	@Override
	public final void onBoundsChange(Rect rect) {
		super.onBoundsChange(rect);
		// The bounds are kept in a RectF so that draw can pass them straight to drawOval.
		bounds.set(rect);
	}
	
	@Override
	public final int getOpacity() {
		// -3 is PixelFormat.TRANSLUCENT, because the corners outside the oval stay transparent.
		return -3;
	}
	
	
	@Override
	public final void draw(Canvas canvas) {
		canvas.drawOval(this.bounds, this.paint);
	}
	
	@Override
	public final void setAlpha(int alpha) {
		// Skips the redraw when the alpha is unchanged.
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
			invalidateSelf();
		}
	}
	
	
	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}
	
	@Override
	public final void setDither(boolean dither) {
		paint.setDither(dither);
		invalidateSelf();
	}
	
	@Override
	public final void setFilterBitmap(boolean filter) {
		paint.setFilterBitmap(filter);
		invalidateSelf();
	}
}
