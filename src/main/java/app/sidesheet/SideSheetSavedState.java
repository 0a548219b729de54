/*
 * Saved view state for a side sheet that adds one int. The int is copied from the behavior's j
 * when saving and read back from a parcel when restoring. writeToParcel writes it after the
 * superclass data, and the parcel constructor reads it in that same order, so the two must stay
 * matched.
 */
package app.sidesheet;

import parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;


public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelCreator(10);

    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(AbsSavedState parcelable, SideSheetBehavior behavior) {
        super(parcelable);
        this.state = behavior.j;
    }
}
