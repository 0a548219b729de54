package listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norbeno.lovewishes.Activity.ImagePickerActivity;
import com.norbeno.lovewishes.Activity.MakerActivity;

import app.mainui.MakerHost;

/**
 * The maker's taps by code: 5 the quote text opens the style panel; 6–13 then 0–4 are templates
 * 1–13; 14 picks the background from the gallery and 15 from the camera.
 */
public final class MakerClickListener implements View.OnClickListener {
    public final MakerActivity activity;
    public final int code;

    public MakerClickListener(MakerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // A code not listed, such as 16, also takes the template branch, where 16 gives 11.
        switch (code) {
            case 5:
                new MakerHost(activity).show();
                return;
            case 14:
            case 15: {
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(activity, ImagePickerActivity.class);
                    // Option 1 is the gallery and 0 the camera; the result comes back on request 100.
                    intent.putExtra(ImagePickerActivity.INTENT_OPTION, code == 14 ? 1 : 0);
                    activity.startActivityForResult(intent, 100);
                } else {
                    // The picker does not open on this tap, so another tap is needed after the
                    // grant.
                    MakerActivity.requestStoragePermission(activity);
                }
                return;
            }
            default:
                // The tapped template's look becomes the quote's background, over any picked image.
                activity.backgroundImage.setVisibility(View.GONE);
                // newDrawable gives the layout its own instance, so it shares no drawable state
                // with the tapped template.
                activity.bottomLayout.setBackground(view.getBackground().getConstantState().newDrawable());
                // For example, 6 gives template 1 and 13 gives 8, while 0 gives 9 and 4 gives 13.
                activity.selectedPosition = code >= 6 ? code - 5 : code + 9;
        }
    }
}
