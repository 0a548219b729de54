/*
 * Updates one side of the quote text's padding as a seek bar moves. The chosen side is written
 * into the matching padding field on host.activity, and then all four stored fields are applied
 * again, so each listener changes only its own side and keeps the others.
 */
package app.mainui;

import android.widget.SeekBar;

import com.norbeno.lovewishes.Activity.MakerActivity;

public final class PaddingSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Side codes: 0 is bottom, 1 is left, 2 is top, and any other value is right.
     */
    public final int side;
    public final MakerHost host;

    public PaddingSeekListener(MakerHost host, int side) {
        this.host = host;
        this.side = side;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int padding, boolean fromUser) {
        // The padding applied to the quote text is twice the seek bar progress
        switch (side) {
            default:
                MakerActivity activity = host.activity;
                activity.paddingRight = padding * 2;
                activity.quoteText.setPadding(activity.paddingLeft, activity.paddingTop, activity.paddingRight, activity.paddingBottom);
                return;
            case 0:
                MakerActivity activity1 = host.activity;
                activity1.paddingBottom = padding * 2;
               activity1.quoteText.setPadding(activity1.paddingLeft, activity1.paddingTop, activity1.paddingRight, activity1.paddingBottom);
                return;
            case 1:
                MakerActivity activity3 = host.activity;
                activity3.paddingLeft = padding * 2;
               activity3.quoteText.setPadding(activity3.paddingLeft, activity3.paddingTop,  activity3.paddingRight, activity3.paddingBottom);
                return;
            case 2:
                MakerActivity activity4 = host.activity;
                activity4.paddingTop = padding * 2;
               activity4.quoteText.setPadding(activity4.paddingLeft, activity4.paddingTop,  activity4.paddingRight, activity4.paddingBottom);
               return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
