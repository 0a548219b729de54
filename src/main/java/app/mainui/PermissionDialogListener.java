/*
 * Handles a dialog button press by asking the system for permission to read photos: mode 0
 * requests the external storage permission and any other mode the media images one. The grant
 * result comes back to the activity tagged with its requestCode, and the index of the pressed
 * button is ignored.
 */
package app.mainui;

import android.content.DialogInterface;

import com.norbeno.lovewishes.Activity.QuoteActivity;

import androidx.core.app.ActivityCompat;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final QuoteActivity activity;

    public PermissionDialogListener(QuoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, activity.requestCode);
                return;
            default:
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, activity.requestCode);
                return;
        }
    }
}
