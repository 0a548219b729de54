package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import rendering.RendererFactory;

/**
 * Stand-in for the colour picker library's view: draws its renderer's wheel, and a touch picks the
 * colour under the finger and tells every colour-changed listener.
 */
public class ColorPickerView extends View {
    public final ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private RendererFactory.Renderer renderer = RendererFactory.getRenderer(1);
    private int density = 10;
    private int selectedColor = 0xFFFFFFFF;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(RendererFactory.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** callback false sets the colour without telling the listeners. */
    public void setColor(int color, boolean callback) {
        selectedColor = color;
        if (callback) {
            for (OnColorChangedListener listener : colorChangedListeners) {
                listener.onColorChanged(color);
            }
        }
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight(), density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        setColor(renderer.colorAt(event.getX() / getWidth(), event.getY() / getHeight(), density), true);
        refresh();
        return true;
    }
}
