package app.mainui;

import android.app.Dialog;
import android.widget.Button;
import android.widget.SeekBar;

import com.norbeno.lovewishes.Activity.MakerActivity;
import com.norbeno.lovewishes.R;

/**
 * The maker's style panel: two buttons for the gradient's top and bottom colours and four seek
 * bars for the quote's bottom, left, top and right padding.
 */
public final class MakerHost extends Dialog {
    public final MakerActivity activity;

    public MakerHost(MakerActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_style);
        Button topColor = findViewById(R.id.topColorButton);
        Button bottomColor = findViewById(R.id.bottomColorButton);
        // Code 0 sets the top colour and 1 the bottom one.
        topColor.setOnClickListener(new ColorButtonClickListener(this, topColor, 0));
        bottomColor.setOnClickListener(new ColorButtonClickListener(this, bottomColor, 1));
        // The order matters. Each index is the side code PaddingSeekListener gets: 0 bottom, 1
        // left, 2 top, 3 right.
        int[] seekBars = {R.id.paddingBottomSeek, R.id.paddingLeftSeek, R.id.paddingTopSeek, R.id.paddingRightSeek};
        for (int side = 0; side < seekBars.length; side++) {
            ((SeekBar) findViewById(seekBars[side])).setOnSeekBarChangeListener(new PaddingSeekListener(this, side));
        }
    }
}
