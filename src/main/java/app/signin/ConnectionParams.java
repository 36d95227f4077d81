/*
 * Carries a connection's settings across a process boundary. writeToParcel flattens them into
 * numbered fields, nesting ClientOptions as its own parcel, and ConnectionParamsCreator, reached
 * through CREATOR, rebuilds them, so writer and creator must agree on every id and type.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable connection parameters: the client options, two flags, two int arrays and an int
 * value, written with numbered safe-parcel fields.
 */
public final class ConnectionParams extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ConnectionParams> CREATOR =
        new ConnectionParamsCreator();
    /**
     * Written through ClientOptions' own writeToParcel, so that class's field layout becomes part
     * of this one's parcel.
     */
    final ClientOptions options;
    final boolean firstFlag;
    final boolean secondFlag;
    /**
     * Arrays are stored by reference, not copied, so changing one after construction changes what
     * a later write sends.
     */
    final int[] firstArray;
    final int value;
    final int[] secondArray;

    public ConnectionParams(ClientOptions options, boolean firstFlag, boolean secondFlag, int[] firstArray, int value,
            int[] secondArray)
    {
        this.options = options;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArray = firstArray;
        this.value = value;
        this.secondArray = secondArray;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // finishObjectHeader fills in this header's size, so all six writes must stay between the
        // two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 6 are the ones ConnectionParamsCreator reads; null fields are left out
        // and read back as null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.options, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
        SafeParcelWriter.writeIntArray(parcel, 4, this.firstArray, false);
        SafeParcelWriter.writeInt(parcel, 5, this.value);
        SafeParcelWriter.writeIntArray(parcel, 6, this.secondArray, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
