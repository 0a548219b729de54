/*
 * Permission callback for the image picker activity. Once the check reports back, it ends the
 * picker, starts a camera capture under request code 0, or starts a gallery pick under request
 * code 1. The camera path keeps its file name in a static field on the activity, so that name is
 * shared across every instance.
 */
package app.mainui;

import android.content.Intent;
import android.provider.MediaStore;

import com.norbeno.lovewishes.Activity.ImagePickerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Modes 0 and 1 launch the camera, and every other mode opens the gallery picker. If any
 * permission is denied, the picker ends as cancelled.
 */
public final class ImagePickerPermissionListener implements MultiplePermissionsListener {

    public final int mode;

    public final ImagePickerActivity activity;

    public ImagePickerPermissionListener(ImagePickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Denial is handled before the switch, so every branch below runs only with all
        // permissions granted.
        if (!report.areAllPermissionsGranted()) {
            activity.finishWithCancel();
            return;
        }

        switch (this.mode) {
            case 0:
                if (report.areAllPermissionsGranted()) {

                    // The name is the current time in milliseconds plus ".jpg", so a clock value
                    // of 12345 gives 12345.jpg. It is stored before the intent is built so that
                    // the same name reaches getCameraImageUri.
                    ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCameraImageUri(ImagePickerActivity.cameraFileName));
                    // The capture starts only if some activity can handle the intent. Otherwise
                    // the method returns and the picker stays open.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 0);
                    }
                }
                return;
            case 1:
                if (report.areAllPermissionsGranted()) {
                    ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCameraImageUri(ImagePickerActivity.cameraFileName));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 0);
                    }
                }
                return;
            case 2:
                if (report.areAllPermissionsGranted()) {
                    // The gallery result comes back under request code 1, which keeps it apart
                    // from the camera's code 0.
                    final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, 1);
                }

                return;
            default:
                if (report.areAllPermissionsGranted()) {
                    final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    activity.startActivityForResult(intent, 1);
                }
                return;

        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Every mode continues the request without showing a rationale, so the permission request
        // goes ahead at once.
        switch (this.mode) {
            case 0:
                token.continuePermissionRequest();
                return;
            case 1:
                token.continuePermissionRequest();
                return;
            case 2:
                token.continuePermissionRequest();
                return;
            default:
                token.continuePermissionRequest();

        }
    }
}
