/*
 * Handles the buttons of a rate dialog shown over the main activity. Mode 0 opens the app's store
 * listing, mode 1 finishes the activity, and any other mode opens the more-apps link held in
 * string resources. Every branch dismisses the dialog afterwards.
 */
package app.mainui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norbeno.lovewishes.Activity.MainActivity;
import com.norbeno.lovewishes.R;

public final class RateDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final MainActivity activity;

    public final Dialog dialog;

    public RateDialogClickListener(MainActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {


        switch (this.mode) {
            case 0:
                final Uri uri = Uri.parse("market://details?id=com.example.lovewishes");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // The market scheme is tried first. If no app handles it, the
                    // ActivityNotFoundException branch opens the same listing over http.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.lovewishes")));
                }
                dialog.dismiss();
                return;
            case 1:
                // finish is called before dismiss, so the dialog is closed while its activity is
                // already finishing.
                activity.finish();

                dialog.dismiss();
                return;

            default:
                final Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(activity.getString(R.string.moreAppsLink)));
                activity.startActivity(moreAppsIntent);

                dialog.dismiss();
                return;
        }
    }
}
