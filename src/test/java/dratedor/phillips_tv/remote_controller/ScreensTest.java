/*
 * Opens every screen once to check that it finds its layout, then checks the lists filled from the
 * bundled database. These are the remote list for each type, the favourites list and its empty
 * state, and the favourites banner after return visits. The remote list and favourites load in the
 * background, so rows polls the main looper until an adapter appears. The static
 * Fav_Activity.adCounter is set for the ad-slot tests and reset afterwards.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.remote.RemoteDatabaseHelper;
import dratedor.phillips_tv.remote_controller.New.Fav_Activity;
import dratedor.phillips_tv.remote_controller.New.List_Device;
import irdevice.IrEmitter;

/** Every screen finds its layout and resources; lists come from the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Waits for a list that a background task fills, then gives its rows' text. */
    private static List<String> rows(RecyclerView list) throws InterruptedException {
        // Up to 500 polls of 10 ms each, idling the main looper so the background result is
        // delivered. If loading never finishes, getAdapter stays null and the count below throws.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reuses DeviceSelectionTest.row, which lays the list out so each position has a view
            // holder.
            names.add(((TextView) DeviceSelectionTest.row(list, i, R.id.ic_item)).getText().toString());
        }
        return names;
    }

    @Test
    public void everyScreenOpensWithItsResources() {
        // The remote screens ask the device's IR emitter for its frequencies.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new IrEmitter());
        List<Class<? extends Activity>> screens = Arrays.asList(dratedor_SpleshScreen.class, dratedor_Start_App.class,
                List_Device.class, dratedor_Main2Activity.class, Fav_Activity.class, dratedor_Policy.class, Exit.class,
                dratedor_TV.class, dratedor_DVDPlayers_Activity.class, dratedor_BluRayPlayersActivity.class,
                dratedor_SoundBar_Activity.class, dratedor_HomeTheaterActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Every screen gets both extras, so the list screen and the remote screens each find
            // the value they read.
            Intent intent = new Intent(context, screen).putExtra("Device", "TV").putExtra("acname", "TV Remote 1");
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The content frame exists once setContentView has run without a missing resource.
            assertTrue(screen.getSimpleName(), activity.getWindow().getDecorView().findViewById(android.R.id.content) != null);
        }
    }

    @Test
    public void remoteListShowsTheRemotesOfEachType() throws InterruptedException {
        // Each entry holds a Device value and the two remote names the list must show, in order.
        String[][] expected = {{"TV", "TV Remote 1", "TV Remote 2"}, {"DVDPlayers", "DVD Player 1", "DVD Player 2"},
                {"BluRayPlayers", "Blu-ray Player 1", "Blu-ray Player 2"}, {"SoundBar", "Sound Bar 1", "Sound Bar 2"},
                {"HomeTheater", "Home Theater 1", "Home Theater 2"}};
        for (String[] type : expected) {
            Intent intent = new Intent(context, dratedor_Main2Activity.class).putExtra("Device", type[0]);
            dratedor_Main2Activity list = Robolectric.buildActivity(dratedor_Main2Activity.class, intent).setup().get();
            assertEquals(Arrays.asList(type[1], type[2]), rows(list.findViewById(R.id.consol)));
        }
    }

    @Test
    public void remoteListLeftWhileLoadingClosesItsDialog() {
        Intent intent = new Intent(context, dratedor_Main2Activity.class).putExtra("Device", "TV");
        ActivityController<dratedor_Main2Activity> list = Robolectric.buildActivity(dratedor_Main2Activity.class, intent).setup();
        // The loading dialog is shown from setup, before the background copy finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        list.pause().stop().destroy();
        // Destroying the screen mid-load must dismiss the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Lets the still-pending work run after destroy, so any failure from it surfaces inside
        // this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void favouritesKeepOneBannerWhenTheUserComesBack() throws InterruptedException {
        context.getDatabasePath("Philips").getParentFile().mkdirs();
        RemoteDatabaseHelper database = new RemoteDatabaseHelper(context);
        assertTrue(database.copyDatabaseFromAssets(context));
        for (String name : new String[]{"TV Remote 1", "TV Remote 2", "Sound Bar 1", "Sound Bar 2", "DVD Player 1", "DVD Player 2"}) {
            // The device type is chosen from the name's prefix.
            database.addFavorite(name, name.startsWith("TV") ? "TV" : name.startsWith("Sound") ? "SoundBar" : "DVDPlayers");
        }
        // adCounter is static; 1 makes the tap fall between ad slots, and it is reset at the end
        // so later tests start at 0.
        Fav_Activity.adCounter = 1;
        ActivityController<Fav_Activity> controller = Robolectric.buildActivity(Fav_Activity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rc_FavList);
        assertEquals(6, rows(list).size());
        for (int visit = 0; visit < 2; visit++) {
            // Each visit taps a row, then sends the screen to the background and back; the banner
            // must not be added again on each resume.
            DeviceSelectionTest.row(list, 1, R.id.ic_item).performClick();
            controller.pause().stop().restart().start().resume();
        }
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.ad_view_container)).getChildCount());
        Fav_Activity.adCounter = 0;
    }

    @Test
    public void favouritesListOpensTheTappedRemoteAndShowsNoDataWhenEmpty() throws InterruptedException {
        // Built before any favourite is added, so the list is empty and the nodata view is
        // visible.
        Fav_Activity empty = Robolectric.buildActivity(Fav_Activity.class).setup().get();
        assertTrue(rows(empty.findViewById(R.id.rc_FavList)).isEmpty());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());

        RemoteDatabaseHelper database = new RemoteDatabaseHelper(context);
        database.addFavorite("TV Remote 2", "TV");
        database.addFavorite("Sound Bar 1", "SoundBar");
        // A tap between the every-third-tap ad slots opens the remote directly.
        Fav_Activity.adCounter = 1;
        Fav_Activity favourites = Robolectric.buildActivity(Fav_Activity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rc_FavList);
        // Rows appear in the order the favourites were added, so position 1 is Sound Bar 1.
        assertEquals(Arrays.asList("TV Remote 2", "Sound Bar 1"), rows(list));
        assertEquals(View.GONE, favourites.findViewById(R.id.nodata).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ic_item).performClick();
        Intent remote = shadowOf(favourites).getNextStartedActivity();
        assertEquals(dratedor_SoundBar_Activity.class.getName(), remote.getComponent().getClassName());
        assertEquals("Sound Bar 1", remote.getStringExtra("acname"));
        Fav_Activity.adCounter = 0;
    }

    @Test
    public void privacyScreenLoadsTheBundledPage() throws Exception {
        dratedor_Policy policy = Robolectric.buildActivity(dratedor_Policy.class).setup().get();
        // The WebView's last loaded URL shows which page the screen asked for.
        String url = shadowOf((WebView) policy.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals("file:///android_asset/policy.html", url);
        // Removing the asset prefix gives the asset path, policy.html, which must exist in the
        // bundle.
        try (InputStream page = context.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // "rivacy" matches both "Privacy" and "privacy".
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("rivacy"));
        }
    }
}
