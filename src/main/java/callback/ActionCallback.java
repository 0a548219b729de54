package callback;

import android.content.DialogInterface;
import android.view.View;

import app.mainui.ColorPickListener;
import pickerdialog.ColorPickerClickListener;

/**
 * Kind 14: the colour dialog's OK for the gradient's bottom colour; the owner is the
 * ColorButtonClickListener that opened the dialog.
 */
public final class ActionCallback implements ColorPickerClickListener {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The owner must be the View.OnClickListener that opened the dialog. 1 picks the bottom
        // colour, as 0 does the top in C_2.
        new ColorPickListener(1, (View.OnClickListener) owner).onColorChanged(selectedColor);
    }
}
