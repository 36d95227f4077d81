/*
 * Rebuilds a ConnectionParams from the safe-parcel format by reading fields by id up to the end
 * offset in the object header. Ids 1 to 6 fill the constructor's arguments in order. Field 1 is
 * itself a parcelled ClientOptions, decoded through ClientOptions.CREATOR. Absent fields stay
 * null, false or 0, and unknown ids are skipped.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionParamsCreator
    implements Parcelable.Creator
{

    public ConnectionParamsCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ClientOptions options = null;
        int[] firstArray = null;
        int[] secondArray = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int value = 0;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            case 1:
                // The nested object is read within the size recorded in this field's header, and
                // reading then resumes at the next field.
                options = SafeParcelReader.createParcelable(parcel, header, ClientOptions.CREATOR);
                break;

            case 2:
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 3:
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 4:
                // Stays null, not an empty array, when field 4 is absent; field 6 behaves the same
                // way.
                firstArray = SafeParcelReader.createIntArray(parcel, header);
                break;

            case 5:
                value = SafeParcelReader.readInt(parcel, header);
                break;

            case 6:
                secondArray = SafeParcelReader.createIntArray(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        // Fails unless the fields ended exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionParams(options, firstFlag, secondFlag, firstArray, value, secondArray);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ConnectionParams[size];
    }
}
