/*
 * Covers both places where the user picks device types. The splash's select dialog saves the
 * chosen types and refuses an empty choice. The device grid opens the remote list for the tapped
 * type, and that list opens the tapped remote's screen. Both tests run offline so the splash stays
 * on its timer. The static List_Device.clickCount is reset after each test because it outlives the
 * activity.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dratedor.phillips_tv.remote_controller.New.List_Device;
import helper.DeviceStatusChecker;

@RunWith(RobolectricTestRunner.class)
public class DeviceSelectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        // Offline, the splash skips its config download and consent and waits on a timer.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void resetTapCount() {
        // clickCount is static, so a value set by one test would change the ad-slot behaviour seen
        // by the next test in the same JVM.
        List_Device.clickCount = 0;
    }

    /**
     * RecyclerView creates view holders only after measure and layout, so the list is forced to
     * 1080 by 4000 pixels first. findViewHolderForAdapterPosition returns null for a position that
     * was not laid out, and the call then fails with a NullPointerException.
     */
    static View row(RecyclerView list, int position, int clickableId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(clickableId);
    }

    @Test
    public void splashDialogSavesTheChosenTypesAndRefusesAnEmptyChoice() {
        dratedor_SpleshScreen splash = Robolectric.buildActivity(dratedor_SpleshScreen.class).setup().get();
        splash.findViewById(R.id.select).performClick();
        // The latest dialog is the one the select button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rc_Select_Device);
        // The splash starts with all five types ticked: untick them all.
        for (int i = 0; i < 5; i++) {
            // Each tap on a row toggles its tick; after five taps no type is selected.
            row(list, i, R.id.ll).performClick();
        }
        dialog.findViewById(R.id.save).performClick();
        // Saving with nothing ticked shows this toast and leaves the dialog open.
        assertEquals("Select atlist One remote From list!!!... ", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Re-ticks only position 3, whose label confirms it is the SoundBar type.
        row(list, 3, R.id.ll).performClick();
        assertEquals("SoundBar", ((TextView) row(list, 3, R.id.ic_item_select)).getText().toString());
        dialog.findViewById(R.id.save).performClick();

        // A new checker reads back what the dialog's save wrote, not the splash's in-memory state.
        DeviceStatusChecker saved = new DeviceStatusChecker(context);
        assertTrue(saved.isSoundBarSelected());
        assertFalse(saved.isTvSelected() || saved.isDvdSelected() || saved.isBluRaySelected() || saved.isHomeTheaterSelected());
        // Saving also clears the first-run flag, so the splash does not ask again.
        assertFalse(saved.isFirstRun());
        assertFalse(dialog.isShowing());
        // Save opens the home screen and finishes the splash.
        assertEquals(dratedor_Start_App.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash's own timer, still pending, opens nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Null shows that the splash's timer did not start a second home screen after the dialog
        // had already moved on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gridOpensTheRemoteListOfTheTappedTypeAndItsRemote() throws InterruptedException {
        DeviceStatusChecker status = new DeviceStatusChecker(context);
        // The status is set before the grid is built so that it shows only the TV and SoundBar
        // tiles; position 1 is then SoundBar, as the Device extra confirms.
        status.setFirstRun(false);
        status.setTvSelected(true);
        status.setSoundBarSelected(true);
        // A tap between the every-third-tap ad slots opens the list directly.
        List_Device.clickCount = 1;
        List_Device grid = Robolectric.buildActivity(List_Device.class).setup().get();
        row(grid.findViewById(R.id.rc_list_device), 1, R.id.img_sel).performClick();
        Intent remoteList = shadowOf(grid).getNextStartedActivity();
        assertEquals(dratedor_Main2Activity.class.getName(), remoteList.getComponent().getClassName());
        assertEquals("SoundBar", remoteList.getStringExtra("Device"));

        // The remote list copies the database off the main thread, then lists that type's remotes.
        dratedor_Main2Activity list = Robolectric.buildActivity(dratedor_Main2Activity.class, remoteList).setup().get();
        RecyclerView names = list.findViewById(R.id.consol);
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each time
        // so the background task's posted result gets delivered. A set adapter is the sign that
        // loading finished.
        for (int i = 0; i < 500 && names.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop ran out, getAdapter is still null and this line throws.
        assertTrue(names.getAdapter().getItemCount() > 0);
        TextView first = (TextView) row(names, 0, R.id.ic_item);
        first.performClick();
        Intent remote = shadowOf(list).getNextStartedActivity();
        assertEquals(dratedor_SoundBar_Activity.class.getName(), remote.getComponent().getClassName());
        // The remote screen receives the tapped row's text as its acname extra.
        assertEquals(first.getText().toString(), remote.getStringExtra("acname"));
    }
}
