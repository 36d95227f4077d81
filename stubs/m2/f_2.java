// Plain stand-in for the mobile-ads SDK's banner size (not the real SDK).
package m2;

import android.content.Context;

public class f_2 {
    private final int heightDp;

    private f_2(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The banner size for a width in dp: an eighth of the width, kept between 50 and 90 dp high. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(Math.max(50, Math.min(90, widthDp / 8)));
    }

    /** Height in dp. */
    public int b() {
        return heightDp;
    }
}
