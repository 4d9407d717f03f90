/*
 * Saved view state for a side sheet that adds one int after the superclass's data: the behavior's
 * h field when saving, the next parcel int when restoring.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.ParcelSavedState;

import states.StateCreator;

public final class SideSheetSavedState extends ParcelSavedState {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new StateCreator(5);

    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read only after super has consumed its part, matching writeToParcel, which writes this
        // int last.
        this.state = parcel.readInt();
    }

    @Override // savedstate.ParcelSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h;
    }
}
