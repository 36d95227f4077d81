/*
 * Carries five values across a process boundary. writeToParcel flattens them into numbered fields,
 * and ClientOptionsCreator, reached through CREATOR, reads them back, so both must agree on each
 * id and its type. Fields are final and set once by the constructor.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable client options: a version, two flags and two int values, written with numbered
 * safe-parcel fields.
 */
public final class ClientOptions extends AbstractSafeParcelable
{
    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ClientOptions> CREATOR =
        new ClientOptionsCreator();
    final int version;
    final boolean firstFlag;
    final boolean secondFlag;
    final int firstValue;
    final int secondValue;

    public ClientOptions(int version, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue)
    {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // beginObjectHeader reserves a header whose size finishObjectHeader fills in once the
        // fields are written, so every field write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 5 are the ones ClientOptionsCreator reads.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeBoolean(parcel, 2, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, this.secondFlag);
        SafeParcelWriter.writeInt(parcel, 4, this.firstValue);
        SafeParcelWriter.writeInt(parcel, 5, this.secondValue);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
