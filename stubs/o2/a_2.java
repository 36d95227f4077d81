// Plain stand-in for the mobile-ads SDK's app-open ad and its load callback a_3 (not the real
// SDK): a load answers on the main thread with a test ad, or with an error when no ad unit id is
// given; a shown ad reports shown, then dismissed.
package o2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private m2.j_2 callback;

    public static class a_3 {
        /** The load failed. */
        public void a(m2.k_2 error) {
        }

        /** The ad loaded. */
        public void b(a_2 ad) {
        }
    }

    /** Loads an ad for the ad unit; the answer is posted to the main thread. */
    public static void a(Context context, String adUnitId, m2.e_2 request, int orientation, final a_3 loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> loadCallback.a(new m2.k_2("No ad unit id")));
        } else {
            main.post(() -> loadCallback.b(new a_2()));
        }
    }

    /** Sets the callback that hears when the ad is shown and dismissed. */
    public void b(m2.j_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: reports it shown, then dismissed. */
    public void c(Activity activity) {
        final m2.j_2 shownCallback = callback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(shownCallback::e);
        // Dismissal follows at once here, whereas a real full-screen ad reports it only when the
        // user closes the ad.
        main.post(shownCallback::b);
    }
}
