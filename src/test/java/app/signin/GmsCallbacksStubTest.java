/*
 * Drives GmsCallbacksStub the way a remote caller would, through raw Binder transactions rather
 * than direct method calls. The transact helper writes the interface token and the arguments into
 * a Parcel and calls stub.transact. When the code was handled, it also rethrows any exception the
 * stub wrote into the reply. The anonymous subclass appends each callback's arguments to calls, so
 * the tests can check which callback each code reached and with which values, and that a foreign
 * token or an unknown code reaches none.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zzk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GmsCallbacksStubTest {
    private static final String TOKEN = "com.google.android.gms.common.internal.IGmsCallbacks";

    /**
     * Holds one Object[] per callback, in dispatch order, with the callback's name as the first
     * element.
     */
    private final List<Object> calls = new ArrayList<>();

    private final GmsCallbacksStub stub = new GmsCallbacksStub() {
        @Override
        public void onPostInitComplete(int statusCode, IBinder service, Bundle params) {
            // Only the "key" entry is recorded, so a single string shows that the bundle crossed
            // the parcel intact.
            record("init", statusCode, service, params.getString("key"));
        }

        @Override
        public void onAccountValidationComplete(int statusCode, Bundle params) {
            record("validation", statusCode, params.getString("key"));
        }

        @Override
        public void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder service, zzk info) {
            record("info", statusCode, service, info);
        }
    };

    private void record(Object... call) {
        // The varargs array itself is stored, which is why the tests cast each entry back to
        // Object[].
        calls.add(call);
    }

    /**
     * Arguments are encoded by runtime type: an Integer as an int, an IBinder as a strong binder,
     * and anything else as a Parcelable. Any other type therefore fails with ClassCastException.
     */
    private boolean transact(int code, String token, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Object arg : args) {
            if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof IBinder) {
                data.writeStrongBinder((IBinder) arg);
            } else {
                // A leading 1 marks the parcelable as present, which is the marker AIDL-style
                // readers expect before the body.
                data.writeInt(1);
                ((android.os.Parcelable) arg).writeToParcel(data, 0);
            }
        }
        Parcel reply = Parcel.obtain();
        // Flags 0 makes this a two-way call, so the stub may write into reply.
        boolean handled = stub.transact(code, data, reply, 0);
        if (handled) {
            // The reply is read only when the code was handled, so an exception thrown inside a
            // callback surfaces here as a test failure.
            reply.readException();
        }
        return handled;
    }

    private static byte[] written(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Comparing the marshalled bytes checks content without relying on the parcelable's
        // equals.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** A connection info with a bundle (field 1) and an int (field 3), read through the served creator. */
    private static zzk connectionInfo(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, bundle, false);
        SafeParcelWriter.writeInt(parcel, 3, 5);
        // finishObjectHeader goes back and fills in the object's total size, which the reader uses
        // to find where the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Without this rewind, the creator would begin reading after the written data.
        parcel.setDataPosition(0);
        zzk info = zzk.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return info;
    }

    @Test
    public void eachTransactionReachesItsCallback() throws Exception {
        Binder service = new Binder();
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");

        // Code 1 carries status, binder and bundle; code 2 drops the binder; code 3 replaces the
        // bundle with a connection info.
        assertTrue(transact(1, TOKEN, 7, service, bundle));
        assertTrue(transact(2, TOKEN, 8, bundle));
        zzk sent = connectionInfo(bundle);
        assertTrue(transact(3, TOKEN, 9, service, sent));

        assertEquals(3, calls.size());
        Object[] init = (Object[]) calls.get(0);
        assertEquals("init", init[0]);
        assertEquals(7, init[1]);
        assertSame(service, init[2]);
        assertEquals("value", init[3]);
        Object[] validation = (Object[]) calls.get(1);
        assertEquals("validation", validation[0]);
        assertEquals(8, validation[1]);
        assertEquals("value", validation[2]);
        Object[] info = (Object[]) calls.get(2);
        assertEquals("info", info[0]);
        assertEquals(9, info[1]);
        assertSame(service, info[2]);
        assertArrayEquals(written(sent), written((zzk) info[3]));
        // Guards the previous check: if connectionInfo lost its fields, both sides would marshal
        // like an empty zzk and the comparison would prove nothing.
        assertFalse("the sent info carries its fields", Arrays.equals(written(new zzk()), written(sent)));
    }

    @Test
    public void unknownCodeAndForeignTokenAreNotDispatched() throws Exception {
        // With a mismatched token, the stub refuses with SecurityException before any callback
        // runs.
        assertThrows(SecurityException.class, () -> transact(1, "other.Interface", 7, new Binder(), new Bundle()));
        // The stub does not know code 4, so transact returns false and no reply is read.
        assertFalse(transact(4, TOKEN, 1));
        assertTrue(calls.isEmpty());
    }
}
