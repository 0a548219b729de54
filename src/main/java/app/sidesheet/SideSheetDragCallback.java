/*
 * Edge-specific geometry for a side sheet, chosen by mode. Each overridden method answers the same
 * question for either the left or the right edge. It keeps no state of its own and reads sizes
 * from fields of the shared behavior. Some methods read or write leftMargin or rightMargin, some
 * give bounds and position fractions, and some judge gestures against a 500 threshold or a
 * midpoint.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends c_2 {

    // 0 for a sheet on the left edge, otherwise on the right edge.
    public final int mode;

    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior, int mode) {
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final int f(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.mode) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final void S(ViewGroup.MarginLayoutParams marginLayoutParams, int intValue, int intValue2) {
        switch (this.mode) {
            case 0:
                // For the left edge the second value is written as given, but only while the first
                // value is at or below the behavior's o. For the right edge the gap o minus the
                // first value is stored, so o 1080 and 900 give a right margin of 180.
                if (intValue <= this.behavior.o) {
                    marginLayoutParams.leftMargin = intValue2;
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                int edge = sideSheetBehavior.o;
                if (intValue <= edge) {
                    marginLayoutParams.rightMargin = edge - intValue;
                    return;
                }
                return;
        }
    }

    @Override
    public final void R(ViewGroup.MarginLayoutParams marginLayoutParams, int intValue) {
        switch (this.mode) {
            case 0:
                marginLayoutParams.leftMargin = intValue;
                return;
            default:
                marginLayoutParams.rightMargin = intValue;
                return;
        }
    }

    @Override
    public final int r() {
        switch (this.mode) {
            case 0:
                // The right edge delegates to k() below, so its value always matches k().
                return -this.behavior.n;
            default:
                return k();
        }
    }

    @Override
    public final int m() {
        switch (this.mode) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // For the left edge, n 300 and q 16 give -316.
                return -sideSheetBehavior.n - sideSheetBehavior.q;
            default:
                return this.behavior.o;
        }
    }

    @Override
    public final int k() {
        switch (this.mode) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // Clamped at zero. For the right edge, o 1080, n 300 and q 16 give 764, and an n
                // larger than o gives 0.
                return Math.max(0, sideSheetBehavior.p + sideSheetBehavior.q);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                return Math.max(0, sideSheetBehavior2.o - sideSheetBehavior2.n - sideSheetBehavior2.q);
        }
    }

    @Override
    public final float g(int paddingRight) {
        switch (this.mode) {
            case 0:
                float sheetMinPosition = m();
                // Maps a position linearly from m() to k() for the left edge, and from o to k()
                // for the right. With the numbers above, a right-edge value of 922 gives
                // (1080-922)/(1080-764) = 0.5.
                return (paddingRight - sheetMinPosition) / (k() - sheetMinPosition);
            default:
                float sheetMaxOverlap = this.behavior.o;
                return (sheetMaxOverlap - paddingRight) / (sheetMaxOverlap - k());
        }
    }

    @Override
    public final int q() {
        switch (this.mode) {
            case 0:
                return this.behavior.q;
            default:
                return this.behavior.o;
        }
    }

    @Override
    public final int u() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int t(CoordinatorLayout coordinatorLayout) {
        switch (this.mode) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int s(View view) {
        switch (this.mode) {
            case 0:
                // Pushes the sheet's inner side outward by q: the right side of a left sheet, or
                // the left side of a right sheet.
                return view.getRight() + this.behavior.q;
            default:
                return view.getLeft() - this.behavior.q;
        }
    }

    @Override
    public final boolean w(float xPosition) {
        switch (this.mode) {
            case 0:
                // Positive values count for a left sheet and negative ones for a right sheet.
                return xPosition > 0.0f;
            default:
                return xPosition < 0.0f;
        }
    }

    @Override
    public final boolean y(View view) {
        switch (this.mode) {
            case 0:
                // Compares the inner side with a midpoint. With o 1080 and k() 764, a right sheet
                // whose left side is past 922 returns true.
                return view.getRight() < (k() - m()) / 2;
            default:
                int leftPadding = view.getLeft();
                return leftPadding > (k() + this.behavior.o) / 2;
        }
    }

    @Override
    public final boolean z(float xPosition, float yPosition) {

        switch (this.mode) {
            case 0:
                // Returns true only when the x magnitude exceeds the y magnitude and also exceeds
                // 500. So (600, 200) gives true, and both (400, 100) and (600, 700) give false.
                if (Math.abs(xPosition) > Math.abs(yPosition)) {

                    SideSheetBehavior sideSheetBehavior = this.behavior;
                    sideSheetBehavior.getClass();
                    if (Math.abs(xPosition) > 500) return true;
                }
                return false;

            default:
                if (Math.abs(xPosition) > Math.abs(yPosition)) {

                    SideSheetBehavior sideSheetBehavior2 = this.behavior;
                    sideSheetBehavior2.getClass();
                    if (Math.abs(xPosition) > 500) return true;
                }
                return false;
        }
    }

    @Override
    public final boolean N(View view, float xPosition) {
        switch (this.mode) {
            case 0:
                float left = view.getLeft();
                // Projects the left or right side by x times the behavior's m and compares the
                // magnitude with 0.5. A left side of 0 with a product of 0.3 gives false.
                float velocityX = xPosition * this.behavior.m;
                this.behavior.getClass();

                return Math.abs(left + velocityX) > 0.5f;
            default:
                float right = view.getRight();
                float velocityX2 = xPosition * this.behavior.m;
                this.behavior.getClass();

                return Math.abs(right + velocityX2) > 0.5f;
        }
    }
}
