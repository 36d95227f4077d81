/*
 * Receives Binder calls on the IGmsCallbacks interface and turns each transaction code into a call
 * on the GmsCallbacks methods, whose bodies subclasses supply.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public abstract class GmsCallbacksStub extends zzb implements GmsCallbacks
{
    public GmsCallbacksStub()
    {
        // The interface descriptor under which this Binder is registered.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) 
    {
        // Arguments are read in the order the sender wrote them: an int, then a strong binder for
        // codes 1 and 3, then an object built from the given CREATOR.
        switch (code) {
            case 1: 
                onPostInitComplete(data.readInt(), data.readStrongBinder(), (Bundle) zzc.zza(data, Bundle.CREATOR));
                break;
            case 2: 
                onAccountValidationComplete(data.readInt(), (Bundle) zzc.zza(data, Bundle.CREATOR));
                break;
            case 3: 
                onPostInitCompleteWithConnectionInfo(data.readInt(), data.readStrongBinder(),
                        (com.google.android.gms.common.internal.zzk) zzc.zza(data, com.google.android.gms.common.internal.zzk.CREATOR));
                break;
            default: 
                // An unhandled code returns false and writes nothing to the reply.
                return false;
        }
        // Written only after the callback returns normally, which tells the caller that no
        // exception occurred.
        reply.writeNoException();
        return true;
    }
}
