/*
 * Handles the maker's dialog buttons, with the action chosen by the code fixed at construction.
 * Code 0 finishes the maker, and any other code requests a storage permission.
 */
package listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.norbeno.lovewishes.Activity.MakerActivity;

/**
 * The maker's dialog buttons by code: 0 closes the maker, 1 asks for READ_MEDIA_IMAGES and 2 for
 * READ_EXTERNAL_STORAGE.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MakerActivity activity;
    public final int code;

    public ConfirmClickListener(MakerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any code other than 0 or 1 falls to the READ_EXTERNAL_STORAGE request.
        switch (code) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The maker's own permissionRequestCode is used, so the result comes back to the
                // maker under that code.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, activity.permissionRequestCode);
                return;
            default:
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, activity.permissionRequestCode);
        }
    }
}
