/*
 * Exercises both star ratings, the rate_app dialog and the Exit screen. Submitting with no star
 * gives a toast and opens nothing. A low rating opens a feedback mail chooser and a high rating
 * opens the store page. Each submit is checked through the next intent the host activity started.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /** Checks the next screen opened: the store page for a high rating, else a feedback mail. */
    private static void opened(ShadowActivity screen, boolean store, String packageName) {
        // The mail case arrives as a chooser whose EXTRA_INTENT is a SENDTO with a bare mailto:
        // URI, so only the inner intent is checked.
        Intent intent = screen.getNextStartedActivity();
        if (store) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + packageName, intent.getDataString());
        } else {
            Intent mail = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
        }
    }

    @Test
    public void rateDialogStarsLeadToStoreMailOrToast() {
        // dratedor_Policy is just a started activity for the dialog to attach to.
        Activity host = Robolectric.buildActivity(dratedor_Policy.class).setup().get();
        ShadowActivity screen = shadowOf(host);
        rate_app dialog = new rate_app(host, null);
        dialog.show();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Please Select at least one Star", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(screen.getNextStartedActivity());

        // Three stars count as low and lead to mail; the next dialog's four stars lead to the
        // store.
        dialog.findViewById(R.id.r3).performClick();
        dialog.findViewById(R.id.ok).performClick();
        opened(screen, false, host.getPackageName());
        // A successful submit closes the dialog, so a new one is built for the next case.
        assertFalse(dialog.isShowing());

        dialog = new rate_app(host, null);
        dialog.show();
        dialog.findViewById(R.id.r4).performClick();
        dialog.findViewById(R.id.ok).performClick();
        opened(screen, true, host.getPackageName());
    }

    @Test
    public void exitStarsLeadToStoreMailOrToastAndOkClosesTheApp() {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        ShadowActivity screen = shadowOf(exit);
        exit.findViewById(R.id.ratenow).performClick();
        assertEquals("Please Select at least one Star", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());

        // On Exit, two stars lead to mail and five lead to the store; picking star5 replaces the
        // earlier star2 choice.
        exit.findViewById(R.id.star2).performClick();
        exit.findViewById(R.id.ratenow).performClick();
        opened(screen, false, exit.getPackageName());
        exit.findViewById(R.id.star5).performClick();
        exit.findViewById(R.id.ratenow).performClick();
        opened(screen, true, exit.getPackageName());

        // Rating opens other screens but leaves Exit running; only the ivok button finishes it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.ivok).performClick();
        assertTrue(exit.isFinishing());
    }
}
