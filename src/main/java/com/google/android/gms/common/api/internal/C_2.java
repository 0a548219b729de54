package com.google.android.gms.common.api.internal;

import android.content.DialogInterface;
import android.view.View;

import com.norbeno.lovewishes.Activity.QuoteActivity;
import com.startapp.sdk.ads.banner.BannerListener;

import app.ads.AdManager;
import app.callbacks.LikeCallback;
import app.mainui.ColorPickListener;
import pickerdialog.ColorPickerClickListener;

/**
 * One callback class for three owners, by kind: 22 the colour dialog's OK for the gradient's top
 * colour (a ColorButtonClickListener), 23 the quote screen's like button (a QuoteActivity), 26
 * StartApp's banner (an AdManager, whose container shows on an ad and goes on a failure).
 */
public final class C_2 implements LikeCallback, ColorPickerClickListener, BannerListener {
    public final Object a;
    public final int b;

    public C_2(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    /** Kind 23: the button already flipped; the quote follows it and the label names the state. */
    @Override
    public final void toggleLike() {
        // The owner must be a QuoteActivity here, since only a kind 23 instance may be set as a
        // like listener.
        QuoteActivity activity = (QuoteActivity) a;
        QuoteActivity.toggleLike(activity);
        activity.likeLabel.setText("1".equals(activity.quote.liked) ? "Liked" : "Like");
    }

    @Override
    public final void toggleLikeSilently() {
        // Unliking takes the same path, so the stored state and the label follow the button in
        // both directions.
        toggleLike();
    }

    /** Kind 22: OK keeps the picked colour as the gradient's top colour. */
    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // 0 picks the top colour, and ActionCallback passes 1 for the bottom.
        new ColorPickListener(0, (View.OnClickListener) a).onColorChanged(selectedColor);
    }

    /**
     * Kind 26 needs an AdManager owner. The container shows only on a received ad, so an empty one
     * stays off the screen.
     */
    @Override
    public final void onReceiveAd(View banner) {
        ((AdManager) a).startAppContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailedToReceiveAd(View banner) {
        ((AdManager) a).startAppContainer.setVisibility(View.GONE);
    }
}
