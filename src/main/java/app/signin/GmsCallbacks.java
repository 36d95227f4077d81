package app.signin;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.internal.zzk;

/**
 * Callbacks a services connection receives through {@link GmsCallbacksStub}, one per transaction.
 */
public interface GmsCallbacks
{
    /** Transaction 1: initialisation finished with a status code, a service binder and extras. */
    void onPostInitComplete(int statusCode, IBinder service, Bundle params);

    /** Transaction 2: account validation finished with a status code and extras. */
    void onAccountValidationComplete(int statusCode, Bundle params);

    /** Transaction 3: initialisation finished, with connection info instead of extras. */
    void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder service, zzk connectionInfo);
}
