// Plain stand-in for the mobile-ads SDK's banner view (not the real SDK): it shows nothing.
package m2;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    private String adUnitId;
    private f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Takes a request. The stand-in has no banners to draw, so the view stays empty. */
    public void b(e_2 request) {
    }
}
