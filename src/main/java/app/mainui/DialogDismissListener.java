/*
 * Click listener that dismisses the dialog it was built with. Every mode, including unknown
 * values, reaches the same dismiss call, so the mode never changes the outcome.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public final int mode;

   public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
       switch (this.mode) {
           case 0:
               dialog.dismiss();
               return;
           case 1:
               dialog.dismiss();
               return;
           case 2:
               dialog.dismiss();
               return;
           default:
               dialog.dismiss();
       }
    }
}
