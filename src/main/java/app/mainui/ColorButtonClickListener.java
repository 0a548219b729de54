/*
 * Opens a color picker dialog when a button is clicked, and sends the chosen color to one of two
 * slots depending on mode. Each click builds a new dialog from host.activity. It attaches a
 * ColorPickListener that points back at this object, so a pick can reach host and button, and it
 * wires ok and cancel handlers.
 */
package app.mainui;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.api.internal.C_2;

import listeners.CancelClickListener;
import buttons.OkClickListener;
import callback.ActionCallback;
import pickerdialog.ColorDialogBuilder;
import rendering.RendererFactory;

public final class ColorButtonClickListener implements View.OnClickListener {
    /**
     * Selects which color slot the button edits: 0 leads to the pick listener's mode 0, and any
     * other value to its mode 1.
     */
    public final int mode;
    public final MakerHost host;
    public final Button button;

    public ColorButtonClickListener(MakerHost host, Button button, int mode) {
        this.mode = mode;
        this.host = host;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The two branches differ only in the pick listener mode, the positive-button callback and
        // the cancel listener's argument; the title, seeded color, renderer and density are the
        // same.
        switch (mode) {
            default:
                ColorDialogBuilder colorDialog = ColorDialogBuilder.with(host.activity);
                colorDialog.builder.setTitle("Choose color");
                colorDialog.initialColors[0] = host.activity.invalidIndex;
                colorDialog.pickerView.setRenderer(RendererFactory.getRenderer(1));
                colorDialog.pickerView.setDensity(12);
                colorDialog.pickerView.colorChangedListeners.add(new ColorPickListener(1, this));
                colorDialog.builder.setPositiveButton("ok", new OkClickListener(colorDialog, new ActionCallback(this, 14)));
                colorDialog.builder.setNegativeButton("cancel", new CancelClickListener(6));
                colorDialog.build().show();
                return;
            case 0:
                ColorDialogBuilder colorDialog2 = ColorDialogBuilder.with(host.activity);
                colorDialog2.builder.setTitle("Choose color");
                colorDialog2.initialColors[0] = host.activity.invalidIndex;
                colorDialog2.pickerView.setRenderer(RendererFactory.getRenderer(1));
                colorDialog2.pickerView.setDensity(12);
                colorDialog2.pickerView.colorChangedListeners.add(new ColorPickListener(0, this));
                colorDialog2.builder.setPositiveButton("ok", new OkClickListener(colorDialog2, new C_2(this, 22)));
                colorDialog2.builder.setNegativeButton("cancel", new CancelClickListener(5));
                colorDialog2.build().show();
                return;
        }
    }
}
