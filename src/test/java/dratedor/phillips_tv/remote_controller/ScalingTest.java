/*
 * Checks that layouts are scaled separately along each axis, on a 720 by 1600 pixel screen. At
 * mdpi, one dp is one pixel. Expected sizes repeat the app's integer arithmetic: a width value is
 * multiplied by 720 and divided by 1080, and a height value by 1600 and 1920. Integer division
 * truncates, so expected and actual values agree to the pixel.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;

import app.remote.RemoteDatabaseHelper;
import irdevice.IrEmitter;

/**
 * On a 720x1600 screen the two scales differ: widths by 720/1080, heights by 1600/1920.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1600dp-mdpi")
public class ScalingTest {

    /**
     * Compares layout parameters rather than measured sizes, because scaling writes into the
     * params.
     */
    private static void assertSize(View view, int width, int height) {
        assertEquals(width, view.getLayoutParams().width);
        assertEquals(height, view.getLayoutParams().height);
    }

    @Test
    public void exitSizesByBothScalesAndMarginsByTheChosenOne() {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        // 56 * 720 / 1080 = 37 and 54 * 1600 / 1920 = 45, so this star is scaled on each axis by
        // its own factor.
        assertSize(exit.findViewById(R.id.star1), 56 * 720 / 1080, 54 * 1600 / 1920);
        ViewGroup.MarginLayoutParams close = (ViewGroup.MarginLayoutParams) exit.findViewById(R.id.notnow).getLayoutParams();
        // 30 * 720 / 1080 = 20: the left margin follows the width scale.
        assertEquals(30 * 720 / 1080, close.leftMargin);
        // The rating panel's top and bottom margins scale by width.
        ViewGroup.MarginLayoutParams panel = (ViewGroup.MarginLayoutParams) exit.findViewById(R.id.popuplay).getLayoutParams();
        // 100 * 720 / 1080 = 66 and 30 * 720 / 1080 = 20.
        assertEquals(100 * 720 / 1080, panel.topMargin);
        assertEquals(30 * 720 / 1080, panel.bottomMargin);
    }

    @Test
    public void remoteButtonsSizedByWidthStaySquare() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new IrEmitter());
        context.getDatabasePath("Philips").getParentFile().mkdirs();
        new RemoteDatabaseHelper(context).copyDatabaseFromAssets(context);
        // "any" matches no stored remote; only layout sizing is checked, so the screen just has to
        // open.
        Intent intent = new Intent(context, dratedor_DVDPlayers_Activity.class).putExtra("acname", "any");
        dratedor_DVDPlayers_Activity dvd = Robolectric.buildActivity(dratedor_DVDPlayers_Activity.class, intent).setup().get();
        // 160 * 720 / 1080 = 106 on both sides, so this button takes its height from the width
        // scale and stays square.
        assertSize(dvd.findViewById(R.id.select_btn), 160 * 720 / 1080, 160 * 720 / 1080);
    }
}
