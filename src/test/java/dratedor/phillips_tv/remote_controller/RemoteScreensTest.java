/*
 * Tests the database helper and the remote screens' favourite and Stop buttons against the bundled
 * database, which is copied fresh in setUp. One test swaps the helper's private connection for one
 * that records every cursor it opens, to check that loading closes them all. Favourite checks read
 * back through listFavorites, and Stop is compared with the emitter registered before each screen
 * is built.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.IConsumerIrService;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.remote.FavoriteItem;
import app.remote.RemoteDatabaseHelper;
import app.remote.layout.RemoteButton;
import irdevice.IrEmitter;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RemoteDatabaseHelper database;
    private final IrEmitter emitter = new IrEmitter();

    @Before
    public void setUp() {
        // The stand-in emitter records what the screens send.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        // The databases folder must exist before the assets can be copied into it.
        context.getDatabasePath("Philips").getParentFile().mkdirs();
        database = new RemoteDatabaseHelper(context);
        assertTrue(database.copyDatabaseFromAssets(context));
    }

    /** The device types stored for the remote name among the favourites. */
    private List<String> favouriteTypes(String name) {
        List<String> types = new ArrayList<>();
        for (FavoriteItem item : database.listFavorites()) {
            if (item.getSubType().equals(name)) {
                types.add(item.getBrand());
            }
        }
        return types;
    }

    private <T extends Activity> T open(Class<T> screen, String name) {
        return Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("acname", name)).setup().get();
    }

    private String firstRemote(String type) {
        // Throws IndexOutOfBoundsException if the brand has no remote of this type.
        return database.listRemoteKeys(context.getString(R.string.brand), type).get(0).getName();
    }

    /**
     * Two taps on the same screen: the first must add exactly one favourite entry, and the second
     * must leave none. A duplicate row would show up as two entries.
     */
    private void togglesFavourite(Class<? extends Activity> screen, String type) {
        String name = firstRemote(type);
        Activity activity = open(screen, name);
        View favourite = activity.findViewById(R.id.fav_btn);
        favourite.performClick();
        assertEquals(List.of(type), favouriteTypes(name));
        favourite.performClick();
        assertEquals(List.of(), favouriteTypes(name));
    }

    @Test
    public void loadingRemotesAndFavouritesClosesEveryCursor() throws Exception {
        List<Cursor> cursors = new ArrayList<>();
        // Reflection replaces the helper's private connection with one whose cursor factory
        // records every cursor it creates.
        Field handle = RemoteDatabaseHelper.class.getDeclaredField("database");
        handle.setAccessible(true);
        handle.set(database, SQLiteDatabase.openDatabase(context.getDatabasePath("Philips").getPath(), (db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }, 0));
        String brand = context.getString(R.string.brand);
        database.loadTvRemote(brand, firstRemote("TV"));
        database.loadFullRemote(brand, firstRemote("BluRayPlayers"));
        database.addFavorite("TV Remote 1", "TV");
        database.listFavorites();
        // More than 30 recorded cursors shows that the calls above really went through the swapped
        // connection; each of them must then be closed.
        assertTrue(cursors.size() > 30);
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void tvStopSendsTheStopKey() {
        String tv = firstRemote("TV");
        open(dratedor_TV.class, tv).findViewById(R.id.stop).performClick();
        RemoteButton stop = database.findButtonLike(context.getString(R.string.brand), tv, "Stop");
        // The emitter is new for each test instance, so the Stop press is its first transmission.
        IrEmitter.Transmission sent = emitter.getTransmissions().get(0);
        assertEquals(Integer.parseInt(stop.getFrequency()), sent.frequency);
        // Integer::parseInt is applied without trimming, so the pattern returned by findButtonLike
        // must have no spaces after its commas.
        assertArrayEquals(Arrays.stream(stop.getPattern().split(",")).mapToInt(Integer::parseInt).toArray(), sent.pattern);
    }

    @Test
    public void tvAddsThenRemoves() {
        togglesFavourite(dratedor_TV.class, "TV");
    }

    @Test
    public void dvdAddsThenRemoves() {
        togglesFavourite(dratedor_DVDPlayers_Activity.class, "DVDPlayers");
    }

    @Test
    public void bluRayAddsThenRemoves() {
        togglesFavourite(dratedor_BluRayPlayersActivity.class, "BluRayPlayers");
    }

    @Test
    public void soundBarAddsThenRemoves() {
        togglesFavourite(dratedor_SoundBar_Activity.class, "SoundBar");
    }

    @Test
    public void homeTheaterAddsThenRemoves() {
        togglesFavourite(dratedor_HomeTheaterActivity.class, "HomeTheater");
    }
}
