/*
 * Rebuilds a ClientOptions from the Google Play services safe-parcel format. Fields are read by
 * id, in whatever order they appear, up to the end offset taken from the object header, and are
 * then passed to the constructor. Ids 1 to 5 fill the constructor's five arguments in order, and
 * any absent field keeps 0 or false.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientOptionsCreator
    implements Parcelable.Creator
{

    public ClientOptionsCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Reads the object header and returns the parcel position where this object's fields end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 3:
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 4:
                firstValue = SafeParcelReader.readInt(parcel, header);
                break;

            case 5:
                secondValue = SafeParcelReader.readInt(parcel, header);
                break;

            default:
                // An unknown id is skipped by the size recorded in its header, so a writer that
                // adds fields can still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        // Fails unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientOptions(version, firstFlag, secondFlag, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ClientOptions[size];
    }
}
