// Plain stand-in for the mobile-ads SDK's initialization entry point (not the real SDK).
package m2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class m_2 {

    /** Initializes; the listener hears back with a status on the main thread. */
    public static void a(Context context, final s2.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new s2.b_2()));
    }
}
