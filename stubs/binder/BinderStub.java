// Stand-in for the services SDK's binder base class (binder.BinderStub): a local Binder that checks
// the caller's interface token, then hands the transaction to the subclass.
package binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder {
    protected BinderStub(String descriptor) {
        attachInterface(null, descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            // System codes (interface query, dump, ping) keep Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote another interface token.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransact(code, data, reply, flags);
    }

    /** Reads the arguments of call {@code code} from data; false for a code it does not know. */
    protected abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;
}
