package alert;

import android.view.View;

/**
 * Stand-in for the alert builder's parameter block: what the dialog shows, read by
 * AlertBuilder.create().
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public View view;
}
