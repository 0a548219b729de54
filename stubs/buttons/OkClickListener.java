package buttons;

import android.content.DialogInterface;

import pickerdialog.ColorDialogBuilder;
import pickerdialog.ColorPickerClickListener;

/**
 * Stand-in for the colour picker dialog's OK button: hands the picker's colour to the callback.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder dialogBuilder;
    public final ColorPickerClickListener callback;

    public OkClickListener(ColorDialogBuilder dialogBuilder, ColorPickerClickListener callback) {
        this.dialogBuilder = dialogBuilder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onClick(dialog, dialogBuilder.pickerView.getSelectedColor(), dialogBuilder.initialColors);
    }
}
