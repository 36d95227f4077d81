package app.signin;

import android.os.Bundle;
import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelReaders;

public abstract class GmsCallbacksStub extends BinderStub implements GmsCallbacks
{
    public GmsCallbacksStub()
    {
        // The descriptor must equal the interface token the caller writes, or transactions are not
        // matched.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) 
    {
        // Each case reads its arguments in the order the caller wrote them. Reordering the reads
        // shifts every value.
        switch (code) {
            case 1: 
                onPostInitComplete(data.readInt(), data.readStrongBinder(), ParcelReaders.readParcelable(data, Bundle.CREATOR));
                break;
            case 2: 
                onAccountValidationComplete(data.readInt(), ParcelReaders.readParcelable(data, Bundle.CREATOR));
                break;
            case 3: 
                onPostInitCompleteWithConnectionInfo(data.readInt(), data.readStrongBinder(),
                        ParcelReaders.readParcelable(data, com.google.android.gms.common.internal.x_2.CREATOR));
                break;
            default: 
                // Unhandled codes return false and write no reply.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
