package app.sidesheet;

import accessibility.ViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Accessibility command that passes the stored mode to behavior.w. It always reports the command
 * as handled.
 */
public final class SideSheetHideListener implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int mode;

    public SideSheetHideListener(SideSheetBehavior behavior, int mode) {
        this.behavior = behavior;
        this.mode = mode;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.w(this.mode);
        return true;
    }
}
