package rendering;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the colour picker library's renderers. The one renderer here is a colour wheel:
 * hue by the angle around the centre, saturation by the distance from it, both in steps set by
 * the picker's density.
 */
public final class RendererFactory {
    /**
     * kind is ignored and every kind gets this same wheel, while the library builds a different
     * renderer per wheel type.
     */
    public static Renderer getRenderer(int kind) {
        return new Renderer();
    }

    public static final class Renderer {
        /** The colour at a point given as fractions of the view's width and height. */
        public int colorAt(float x, float y, int density) {
            float dx = x - 0.5f;
            float dy = y - 0.5f;
            float hueStep = 360f / (density * 2);
            float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
            hue = (Math.round((hue + 360f) % 360f / hueStep) * hueStep) % 360f;
            float saturation = Math.min(1f, Math.round(Math.min(1f, 2f * (float) Math.hypot(dx, dy)) * density) / (float) density);
            return Color.HSVToColor(new float[]{hue, saturation, 1f});
        }

        public void draw(Canvas canvas, int width, int height, int density) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float radius = Math.min(width, height) / 2f;
            float dot = radius / (density * 2);
            for (int ring = density; ring >= 0; ring--) {
                for (int sector = 0; sector < density * 2; sector++) {
                    double angle = Math.toRadians(sector * 360.0 / (density * 2));
                    float distance = ring * (radius - dot) / density;
                    float px = width / 2f + (float) Math.cos(angle) * distance;
                    float py = height / 2f + (float) Math.sin(angle) * distance;
                    paint.setColor(colorAt(px / width, py / height, density));
                    canvas.drawCircle(px, py, dot, paint);
                }
            }
        }
    }
}
