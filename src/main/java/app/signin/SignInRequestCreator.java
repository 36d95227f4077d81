/*
 * Reads a SignInRequest back from the safe-parcel format that SignInRequest.writeToParcel
 * produces. It collects ids 1 to 4 into locals up to the header's end offset, then calls the
 * package-private constructor.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator
    implements Parcelable.Creator
{
    public SignInRequestCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Stays 0 when field 1 is absent, unlike the 2 set by SignInRequest's public constructor.
        int version = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int flags = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            // Although it is listed first, this case is taken only for ids other than 1 to 4;
            // those fields are skipped by their recorded size.
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                // The account and the sign-in account are each rebuilt by their own CREATOR; if a
                // field was left out when writing, its local stays null.
                account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                break;

            case 3:
                flags = SafeParcelReader.readInt(parcel, header);
                break;

            case 4:
                signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                break;
            }
        }

        // Fails unless reading ended exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(version, account, flags, signInAccount);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new SignInRequest[size];
    }
}
