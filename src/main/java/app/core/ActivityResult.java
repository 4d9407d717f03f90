/*
 * Carries an activity's result code and optional Intent across a Parcel. writeToParcel writes the
 * code, then a 1 or 0 flag telling whether an Intent follows, then the Intent only when present,
 * so whatever reads a parcel through CREATOR must take the fields in that same order. toString
 * turns the two standard codes into their constant names.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.SelectingCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new SelectingCreator(18);

    public final int resultCode;

    public final Intent data;

    public ActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        String codeText;
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int code = this.resultCode;
        // Any code other than RESULT_OK and RESULT_CANCELED prints as its number.
        if (code != Activity.RESULT_OK) {
            codeText = code != Activity.RESULT_CANCELED ? String.valueOf(code) : "RESULT_CANCELED";
        } else {
            codeText = "RESULT_OK";
        }
        builder.append(codeText);
        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws for a null parcel, reporting it under the name dest.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // A null data writes just the code and a 0, so the reader knows there is no Intent to
        // read.
        parcel.writeInt(intent != null ? 1 : 0);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
