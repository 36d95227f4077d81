// Stand-in for the services SDK's parcel helpers (binder.ParcelReaders): reads a parcelable written
// as a present flag followed by its fields.
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReaders {
    private ParcelReaders() {
    }

    /** Null when the flag int is 0, else the object the creator reads. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
