package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.c_2;

/**
 * Stand-in for the side sheet behavior that Material 1.2.x lacks, with the fields this build's
 * side sheet classes read: b the edge delegate, j the state, m the fling projection factor, n the
 * sheet's width, o the parent's width, p the inner margin, q the outer margin.
 */
public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public c_2 b;
    public int j = STATE_HIDDEN;
    public float m = 0.1f;
    public int n;
    public int o;
    public int p;
    public int q;

    /** Sets the state, as a caller or an accessibility command asks. */
    public void w(int state) {
        // Only stored; Material's behavior also moves the sheet.
        j = state;
    }
}
