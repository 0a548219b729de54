package pickerdialog;

import android.content.DialogInterface;

/**
 * Stand-in for the colour picker library's OK callback: the colour the picker holds when OK is
 * pressed, with the dialog's initial colours.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
