/*
 * Carries a sign-in request between processes as a safe parcel: an account, an int of flags, a
 * GoogleSignInAccount and a version. writeToParcel writes these under ids 1 to 4.
 * SignInRequestCreator reads the same ids back through the package-private constructor, which
 * keeps whatever version was received.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInRequest extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<SignInRequest> CREATOR = 
        new SignInRequestCreator();
    final int version;
    private final Account account;
    private final int flags;
    private final GoogleSignInAccount signInAccount;

    SignInRequest(int version, Account account, int flags, GoogleSignInAccount signInAccount) 
    {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    public SignInRequest(Account account, int flags, GoogleSignInAccount signInAccount) 
    {
        // Requests built locally always carry version 2.
        this(2, account, flags, signInAccount);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) 
    {
        // Reserves the object header, and finishObjectHeader below fills in the size once every
        // field is written, so all field writes must sit between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The method's flags argument goes to the nested parcelables, while field 3 below writes
        // the request's own flags field. With false, a null account is left out rather than
        // written, and the reader then keeps null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
