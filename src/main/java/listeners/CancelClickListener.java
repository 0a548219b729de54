package listeners;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: every code dismisses. The codes only tell the callers apart.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int code;

    public CancelClickListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so this works on whichever button it is set.
        dialog.dismiss();
    }
}
