/*
 * Holds app-wide static state: the display size used to scale 1080x1920 design pixels, the show
 * counters read by the app-open ad manager, and one cached w2.a_2 object. The size fields start at
 * 0, so scaling before updateScreenSize, or before they are assigned directly, gives 0 for every
 * size.
 */
package dratedor.phillips_tv.remote_controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.AdRequestFactory;
import m2.k_2;

public class ScreenAdHelper {
    /**
     * Shows counted in the current window, compared with maxShowCount whenever a show is tried
     * inside it.
     */
    public static long adShowCount = 0;
    public static long maxShowCount = 15;
    public static long lastShowTime = 0;
    /**
     * Window length: 60,000 ms.
     */
    public  static long showIntervalMillis = 1 * 60 * 1000;
    public static int screenWidth;
    public  static int screenHeight;
    public static w2.a_2 interstitialAd;

    public static int updateScreenHeight(Context context) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ScreenAdHelper.screenHeight = screenHeight;
        return screenHeight;
    }

    public static void updateScreenSize(Context context) {
        updateScreenHeight(context);
        updateScreenWidth(context);
    }

    public static int updateScreenWidth(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ScreenAdHelper.screenWidth = screenWidth;
        return screenWidth;
    }

    public static void loadInterstitialAd (Context context){
        // Starts a load only when nothing is cached; success stores the result in interstitialAd
        // and an error sets it back to null.
        if (interstitialAd == null) {
            w2.a_2.a(
                    context, dratedor_SpleshScreen.fullscreenPreload, AdRequestFactory.create(context), new w2.b_2() {
                        @Override
                        public void a(k_2 loadAdError) {
                            ScreenAdHelper.interstitialAd = null;
                        }

                        @Override
                        public void b(w2.a_2 loadedInterstitialAd) {
                            ScreenAdHelper.interstitialAd = loadedInterstitialAd;
                        }
                    });
        }
    }

    public static int scaleHeight(int originalHeightPx) {
        // Integer math truncates: on a 1280-tall screen, 575 becomes 575*1280/1920 = 383.
        return (originalHeightPx * screenHeight) / 1920;
    }

    public static void setScaledSize(View targetView, int originalWidthPx, int originalHeightPx, boolean byHeight) {
        // Width always scales by screen width. Height scales by screen height, or by width when
        // byHeight is false, which keeps the design aspect ratio: 56x54 at width 720 gives 37x36.
        targetView.getLayoutParams().width = scaleWidth(originalWidthPx);
        targetView.getLayoutParams().height = byHeight ? scaleHeight(originalHeightPx) : scaleWidth(originalHeightPx);
    }

    /**
     * Sets the view's margins, scaled like setScaledSize: left and right by width, top and bottom
     * by height when byHeight is true, else by width. The view's LayoutParams must take margins.
     */
    public static void setMargins(View targetView, int left, int top, int right, int bottom, boolean byHeight) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        // With byHeight false all four margins scale by width; with it true only top and bottom
        // use screen height.
        params.setMargins(scaleWidth(left), byHeight ? scaleHeight(top) : scaleWidth(top),
                scaleWidth(right), byHeight ? scaleHeight(bottom) : scaleWidth(bottom));
    }

    public static int scaleWidth(int originalWidthPx) {
        // Integer math truncates: 1032 on a 720-wide screen gives 688.
        return (originalWidthPx * screenWidth) / 1080;
    }
}
