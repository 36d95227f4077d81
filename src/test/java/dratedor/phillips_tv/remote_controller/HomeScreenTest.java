/*
 * Checks that every home-screen control opens the screen or outside page it names. Start, Fav, the
 * menu and the Share, Rate and Policy handlers are each used in turn. Taps share a one-second
 * guard against repeats, so the simulated clock is moved two seconds ahead between taps. The order
 * matters, because the static dratedor_SpleshScreen.splashStep counter changes with the taps.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import dratedor.phillips_tv.remote_controller.New.Fav_Activity;
import dratedor.phillips_tv.remote_controller.New.List_Device;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Reads the screen the last tap started, then leaves the clock two seconds ahead so the next
     * tap is not dropped.
     */
    private static String started(ShadowActivity screen) {
        // Past the one-second guard that Start, Fav and the menu share.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return screen.getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * For handlers that open an outside page: the intent must be ACTION_VIEW, and its URI is
     * returned for comparison.
     */
    private static String viewed(ShadowActivity screen) {
        Intent intent = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void handlersAndMenuOpenWhatTheyName() {
        // Moves the clock past the guard before the first tap, so that tap is not treated as a
        // repeat of a tap at time zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        dratedor_Start_App home = Robolectric.buildActivity(dratedor_Start_App.class).setup().get();
        ShadowActivity screen = shadowOf(home);
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();

        home.findViewById(R.id.start_btn).performClick();
        assertEquals(List_Device.class.getName(), started(screen));
        // splashStep is static state shared with the splash. Start leaves it at 0 and Fav moves it
        // to 1, so reordering these taps changes the expected values.
        assertEquals(0, dratedor_SpleshScreen.splashStep);
        home.findViewById(R.id.tofav_btn).performClick();
        assertEquals(Fav_Activity.class.getName(), started(screen));
        assertEquals(1, dratedor_SpleshScreen.splashStep);

        // Share, Rate and Policy are called with a null View, which only works while they ignore
        // their argument.
        home.Share(null);
        Intent share = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent's text is
        // the app's store link.
        assertEquals(store, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        home.Rate(null);
        assertEquals("market://details?id=" + home.getPackageName(), viewed(screen));
        home.Policy(null);
        assertEquals(dratedor_Policy.class.getName(), started(screen));

        home.findViewById(R.id.home_menu).performClick();
        // popupWindow is read as a field of the activity; the menu button creates and shows it.
        assertTrue(home.popupWindow.isShowing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.popupWindow.getContentView().findViewById(R.id.rate_app).performClick();
        // Choosing a menu item dismisses the popup before opening the page.
        assertFalse(home.popupWindow.isShowing());
        assertEquals("market://details?id=" + home.getPackageName(), viewed(screen));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.home_menu).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.popupWindow.getContentView().findViewById(R.id.privacy_policy).performClick();
        assertEquals(dratedor_Policy.class.getName(), started(screen));

        // Back opens the Exit screen rather than finishing the home screen.
        home.onBackPressed();
        assertEquals(Exit.class.getName(), started(screen));
        assertFalse(home.isFinishing());
    }
}
