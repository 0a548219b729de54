/*
 * Unlike Glide's GIF drawable, which draws frames its loader has already decoded, this decodes the
 * loader's whole buffer with BitmapFactory in draw, and a failed decode is retried on each draw.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

/**
 * Stand-in for Glide's GIF drawable: its state holds the frame loader, and it draws the GIF's
 * first frame, decoded on first use. No animation.
 */
public final class FrameDrawable extends Drawable {
    public final State state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;

    public FrameDrawable(FrameLoader loader) {
        state = new State(loader);
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame == null) {
            ByteBuffer data = ((FrameLoader) state.loader).decoder.data.duplicate();
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class State {
        public final Object loader;

        public State(Object loader) {
            this.loader = loader;
        }
    }
}
