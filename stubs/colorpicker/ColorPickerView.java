package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import rendering.RendererFactory;

/**
 * Stand-in for the colour picker library's view: draws its renderer's wheel, and a touch picks the
 * colour under the finger, tells every colour-changed listener and shows it in the hex field.
 */
public class ColorPickerView extends View {
    public final ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public EditText colorEdit;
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

    /** Tells every listener; updateText false leaves the hex field alone (it is the source). */
    public void setColor(int color, boolean updateText) {
        // The hex field echoing a colour just set here changes nothing.
        if (!updateText && color == selectedColor) {
            return;
        }
        selectedColor = color;
        if (updateText && colorEdit != null) {
            colorEdit.setText(String.format("#%08X", color));
        }
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(color);
        }
    }

    /** Sets the colour without telling the listeners. */
    public void setInitialColor(int color) {
        selectedColor = color;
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
