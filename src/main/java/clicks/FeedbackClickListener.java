/*
 * Opens a mail chooser when the settings' feedback row is tapped. The subject is built from the
 * app name resource.
 */
package clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norbeno.lovewishes.Activity.SettingsActivity;
import com.norbeno.lovewishes.R;

/**
 * The settings' feedback row: opens a mail composer with the app's name in the subject.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;

    public FeedbackClickListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_SENDTO with a bare mailto: URI narrows the chooser to mail apps, and no recipient
        // is filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
