/*
 * Checks that the sign-in parcelables survive a write and a read through their CREATOR, field for
 * field. roundTrip rewinds the parcel and also requires the reader to stop exactly at the end of
 * the data, so a creator that reads too few or too many bytes fails. The last test builds parcels
 * by hand with SafeParcelWriter. It shows that an unknown field id is skipped using its size, and
 * that an object whose declared size runs past the data is refused.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInParcelTest {
    private static <T> T roundTrip(Parcelable written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // A position equal to dataSize means every written byte was consumed and nothing beyond it
        // was read.
        assertEquals("read to the end", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, and it throws
        // NoSuchFieldException if the name changes.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void signInRequestReadsBackThroughItsCreator() throws Exception {
        Account account = new Account("user@example.org", "com.google");
        SignInRequest read = roundTrip(
                new SignInRequest(account, 5, GoogleSignInAccount.fromAccount(account)), SignInRequest.CREATOR);

        // The version was never passed in: the 2 comes from what the constructor and the writer
        // put into the parcel.
        assertEquals(2, read.version);
        assertEquals(account, field(read, "account"));
        assertEquals(5, field(read, "flags"));
        GoogleSignInAccount signIn = (GoogleSignInAccount) field(read, "signInAccount");
        assertEquals(account, signIn.getAccount());
        assertEquals("user@example.org", signIn.getEmail());
    }

    @Test
    public void connectionParamsReadBackFieldForField() {
        // Each slot gets a distinct value, so a field swapped in the writer or the reader shows up
        // as a wrong value. For example, ClientOptions(4, true, false, 11, 12) maps to version,
        // firstFlag, secondFlag, firstValue and secondValue.
        ConnectionParams read = roundTrip(new ConnectionParams(new ClientOptions(4, true, false, 11, 12),
                false, true, new int[] {1, 2, 3}, 9, new int[] {7}), ConnectionParams.CREATOR);

        assertEquals(4, read.options.version);
        assertTrue(read.options.firstFlag);
        assertFalse(read.options.secondFlag);
        assertEquals(11, read.options.firstValue);
        assertEquals(12, read.options.secondValue);
        assertFalse(read.firstFlag);
        assertTrue(read.secondFlag);
        assertArrayEquals(new int[] {1, 2, 3}, read.firstArray);
        assertEquals(9, read.value);
        assertArrayEquals(new int[] {7}, read.secondArray);

        // Absent fields read back as null.
        read = roundTrip(new ConnectionParams(null, false, false, null, 0, null), ConnectionParams.CREATOR);
        assertNull(read.options);
        assertNull(read.firstArray);
        assertNull(read.secondArray);
    }

    @Test
    public void unknownFieldIsSkippedAndTruncatedParcelRefused() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is the version and field 5 the second value; field 42 is an id the reader does
        // not know.
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 42, "field of a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 5, 8);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        // The reader must skip field 42 by its size header to reach field 5 intact.
        ClientOptions read = ClientOptions.CREATOR.createFromParcel(parcel);
        assertEquals(3, read.version);
        assertEquals(8, read.secondValue);

        // Cut off the last field (its header and value): the object's declared size now runs past the end.
        Parcel truncated = Parcel.obtain();
        new ClientOptions(1, true, true, 2, 3).writeToParcel(truncated, 0);
        // The 8 bytes are the last int field's 4-byte header and its 4-byte value, so the size
        // written at the object's start now promises more bytes than exist.
        truncated.setDataSize(truncated.dataSize() - 8);
        truncated.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> ClientOptions.CREATOR.createFromParcel(truncated));
    }
}
