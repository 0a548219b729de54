/*
 * In build, only the first entry of initialColors reaches the picker, unlike the library's
 * builder, which hands the picker the whole array of initial colours.
 */
package pickerdialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.mainui.ColorInputWatcher;
import colorpicker.ColorPickerView;

/**
 * Stand-in for the colour picker library's dialog builder: an alert holding the picker view and a
 * hex field whose typed colours move the picker (ColorInputWatcher mode 1).
 */
public final class ColorDialogBuilder {
    public final AlertDialog.Builder builder;
    public final Integer[] initialColors = new Integer[5];
    public final ColorPickerView pickerView;
    public final EditText hexField;

    private ColorDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        hexField = new EditText(context);
        hexField.setHint("#RRGGBB");
        hexField.addTextChangedListener(new ColorInputWatcher(pickerView, 1));
        pickerView.colorEdit = hexField;
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public AlertDialog build() {
        if (initialColors[0] != null) {
            pickerView.setInitialColor(initialColors[0]);
        }
        Context context = pickerView.getContext();
        int size = Math.round(240 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        layout.addView(hexField);
        return builder.setView(layout).create();
    }
}
