/*
 * Carries out the quote screen's four actions (speak, share, like and copy) for one tapped view.
 * The action comes from the code fixed at construction, and each action works on the QuoteActivity
 * passed in, through its quote, its like label and its share anchor. Any code other than 0, 1 or 2
 * falls to the copy branch.
 */
package app.mainui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.norbeno.lovewishes.R;

/**
 * The quote screen's four actions by code: 0 the speaker, 1 share, 2 like, 3 copy.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final QuoteActivity activity;
    public final int code;

    public ActionClickListener(QuoteActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                QuoteActivity.playSound(activity);
                return;
            case 1: {
                // The card is shared as an image too, so the read-images permission of the API
                // level comes first.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                // The share menu opens only when the permission is already granted. Otherwise the
                // request is made and this tap opens no menu.
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    // The popup is anchored to the activity's shareLayout, so it opens beside the
                    // share control.
                    PopupMenu popup = new PopupMenu(activity, activity.shareLayout);
                    popup.setOnMenuItemClickListener(new ShareMenuListener(activity, 0));
                    popup.inflate(R.menu.share_popup);
                    popup.show();
                } else {
                    QuoteActivity.requestStoragePermission(activity);
                }
                return;
            }
            case 2:
                QuoteActivity.toggleLike(activity);
                // The label is read back from quote.liked after the toggle. Only the string "1"
                // reads as liked, so null or any other value shows "Like".
                activity.likeLabel.setText("1".equals(activity.quote.liked) ? "Liked" : "Like");
                return;
            default: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Html.fromHtml renders the quote's markup, so the clipboard gets the quote's
                // visible text rather than its tags.
                clipboard.setPrimaryClip(ClipData.newPlainText("label", Html.fromHtml(activity.quote.text)));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
