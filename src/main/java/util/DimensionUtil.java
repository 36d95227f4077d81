/*
 * Converts pixel sizes drawn for a fixed reference layout into pixels for the current display. The
 * favourite methods pass straight through to RemoteDatabaseHelper and return its result untouched.
 */
package util;

import android.content.Context;
import android.view.View;

import app.remote.RemoteDatabaseHelper;

/**
 * Scales sizes from the 1080x1920 reference layout to the screen of the given context, with the
 * same rules as ScreenAdHelper, and adds or removes favourites for the remote screens.
 */
public class DimensionUtil {

    /**
     * Scales from a 1080-wide reference, so 540 on a 720 screen gives 360.
     */
    public static int scaleWidth(Context context, int originalWidthPx) {
        // Multiplying before dividing keeps the fraction until the end, and then integer division
        // truncates: 100 on a 720 screen gives 72000 / 1080 = 66, not 67.
        return (originalWidthPx * context.getResources().getDisplayMetrics().widthPixels) / 1080;
    }

    /**
     * Scales from a 1920-high reference, so 192 on a 1280 screen gives 128.
     */
    public static int scaleHeight(Context context, int originalHeightPx) {
        // The same truncation applies: 100 on a 1280 screen gives 128000 / 1920 = 66.
        return (originalHeightPx * context.getResources().getDisplayMetrics().heightPixels) / 1920;
    }

    /**
     * Changes the view's existing LayoutParams, so the view must already have them. With byHeight
     * false, both sides scale by width, which keeps the aspect ratio.
     */
    public static void setViewSize(Context context, View view, int originalWidthPx, int originalHeightPx, boolean byHeight) {
        view.getLayoutParams().width = scaleWidth(context, originalWidthPx);
        // With byHeight false, a 1080 x 540 reference on a 720-wide screen becomes 720 x 360,
        // whatever the screen height is.
        view.getLayoutParams().height = byHeight ? scaleHeight(context, originalHeightPx) : scaleWidth(context, originalHeightPx);
    }

    /**
     * Width by width and height by height.
     */
    public static void resizeView(Context context, View view, int originalWidthPx, int originalHeightPx) {
        // The two sides scale independently, so the aspect ratio holds only on screens with the
        // 9:16 reference ratio.
        setViewSize(context, view, originalWidthPx, originalHeightPx, true);
    }

    /**
     * Stores the remote name as sub_type and the device type as brand, the columns Fav_Activity
     * reads back.
     */
    public static long addFavorite(RemoteDatabaseHelper helper, String remoteName, String deviceType) {
        return helper.addFavorite(remoteName, deviceType);
    }

    /**
     * Takes the same argument order as addFavorite and returns the helper's result unchanged.
     */
    public static int removeFavorite(RemoteDatabaseHelper helper, String remoteName, String deviceType) {
        return helper.removeFavorite(remoteName, deviceType);
    }
}
