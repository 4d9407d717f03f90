// Stand-in for AndroidX's shared parcel creator; kind 18, the one used here, makes ActivityResult.
package parcels;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ActivityResult;

public final class SelectingCreator implements Parcelable.Creator<ActivityResult> {
    public final int kind;

    public SelectingCreator(int kind) {
        this.kind = kind;
    }

    /** Reads in ActivityResult.writeToParcel's order: the code, a presence flag, then the Intent. */
    @Override
    public ActivityResult createFromParcel(Parcel source) {
        int resultCode = source.readInt();
        Intent data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
        return new ActivityResult(resultCode, data);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
