package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for the side sheet's edge delegate (bundled under this name): the geometry of the edge
 * a sheet sits on, which SideSheetDragCallback gives for each edge.
 */
public abstract class c_2 {
    public abstract int f(ViewGroup.MarginLayoutParams params);

    public abstract void S(ViewGroup.MarginLayoutParams params, int position, int margin);

    public abstract void R(ViewGroup.MarginLayoutParams params, int margin);

    public abstract int r();

    public abstract int m();

    public abstract int k();

    public abstract float g(int position);

    public abstract int q();

    public abstract int u();

    public abstract int t(CoordinatorLayout coordinatorLayout);

    public abstract int s(View view);

    public abstract boolean w(float xVelocity);

    public abstract boolean y(View view);

    public abstract boolean z(float xVelocity, float yVelocity);

    public abstract boolean N(View view, float xVelocity);
}
