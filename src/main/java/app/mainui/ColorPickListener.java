/*
 * Applies a color reported by the picker to the host activity. It stores the color in one of two
 * activity fields, paints the triggering button with it, and rebuilds the bottom layout's
 * top-to-bottom gradient from both fields. The listener passed in must be a
 * ColorButtonClickListener, since every branch casts it to reach host and button.
 */
package app.mainui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import colorpicker.OnColorChangedListener;

public final class ColorPickListener implements OnColorChangedListener {
    public final int mode;
    public final View.OnClickListener listener;

    public ColorPickListener(int mode, View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onColorChanged(int chosenColor) {
        // Stores the chosen color and rebuilds the two-color gradient background
        switch (mode) {
            // Any mode other than 0 writes selectedColor, which is the gradient's bottom color;
            // imageIndex keeps its previous value.
            default:
                ((ColorButtonClickListener) listener).host.activity.selectedColor = chosenColor;
                ((ColorButtonClickListener) listener).button.setBackgroundColor(chosenColor);
                GradientDrawable g2 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {((ColorButtonClickListener) listener).host.activity.imageIndex, ((ColorButtonClickListener) listener).host.activity.selectedColor}
                );
                g2.setCornerRadius(0f);
                ((ColorButtonClickListener) listener).host.activity.bottomLayout.setBackground(g2);
                return;
            // Mode 0 writes imageIndex, which is the gradient's top color, so picking red here
            // while selectedColor is blue gives red fading down to blue.
            case 0:
                ((ColorButtonClickListener) listener).host.activity.imageIndex = chosenColor;
                ((ColorButtonClickListener) listener).button.setBackgroundColor(chosenColor);
                GradientDrawable g = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {((ColorButtonClickListener) listener).host.activity.imageIndex, ((ColorButtonClickListener) listener).host.activity.selectedColor}
                );
                g.setCornerRadius(0f);
                ((ColorButtonClickListener) listener).host.activity.bottomLayout.setBackground(g);
                return;
        }
    }
}
