/*
 * Per-frame listener for a side sheet's margin animation. Each update moves the margin from the
 * starting value toward zero by the animator's fraction. It hands the result to the callback
 * object held in the behavior's field b, then requests a new layout of the view.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.c_2;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetAnimationUpdater(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        c_2 sideSheetCallback = sideSheetBehavior.b;
        // A start margin of 200 at fraction 0.25 gives 150, and fraction 1 gives 0.
        int s = AnimationUtils.lerp(
                startMargin, 0,
                valueAnimator.getAnimatedFraction());
        sideSheetCallback.R(
                params,
                s);
        // Changed layout params show no effect until the view is laid out again.
        view.requestLayout();
    }
}
