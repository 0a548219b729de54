/*
 * Accessibility action for a side sheet. Performing it passes the stored mode to the behavior's w
 * method and always reports the action as handled, whatever view or arguments arrive.
 */
package app.sidesheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetHideListener implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int mode;

    public SideSheetHideListener(SideSheetBehavior behavior, int mode) {
        this.behavior = behavior;
        this.mode = mode;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        this.behavior.w(this.mode);
        return true;
    }
}
