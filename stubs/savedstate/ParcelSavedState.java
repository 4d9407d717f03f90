// Stand-in for AndroidX's customview AbsSavedState: a view state that keeps its parent's state.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class ParcelSavedState extends AbsSavedState {
    public ParcelSavedState(Parcelable superState) {
        super(superState);
    }

    public ParcelSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
