/*
 * Verifies that each remote screen sends exactly the frequency and pattern stored for the pressed
 * button. A shared recording emitter is registered before each screen starts. A separate
 * connection to the copied database supplies the expected codes and lets a test corrupt one
 * button's pattern. checkScreen presses buttons with the LGIRst2 preference off and then on.
 * Another test removes the consumer IR service and routes sends through a registered irda object.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.IConsumerIrService;
import android.os.Looper;

import app.remote.RemoteDatabaseHelper;
import irdevice.IrEmitter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/** Each remote screen sends the pressed button's stored code through the device's IR emitter. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RemoteScreensIrTest {
    /**
     * One emitter serves the whole test; it is cleared before each press so that only that press's
     * transmission is counted.
     */
    private final IrEmitter emitter = new IrEmitter();
    private Application app;
    private SQLiteDatabase db;
    private String brand;

    @Before
    public void setUp() {
        // Registered before any activity is built, because the screens look the service up while
        // starting.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        app = RuntimeEnvironment.getApplication();
        // The brand string from resources keys every query below, matching what the screens use.
        brand = app.getString(R.string.brand);
        // The bundled database is put in place as the remote list screen does on first use.
        RemoteDatabaseHelper helper = new RemoteDatabaseHelper(app);
        // Opening and closing the helper first leaves the database folder in place, and closing
        // releases the file before the copy writes over it.
        helper.getReadableDatabase();
        helper.close();
        assertTrue(helper.copyDatabaseFromAssets(app));
        // Flag 0 opens read-write, which the UPDATE in checkScreen needs.
        db = SQLiteDatabase.openDatabase(app.getDatabasePath("Philips").getPath(), null, 0);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private Activity open(Class<? extends Activity> screen, String remote) {
        Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("acname", remote)).setup().get();
        // Idling runs any work the screen posted during setup before buttons are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks one button and compares the single transmission with the row for this brand, remote
     * name and key. The stored pattern is comma-separated with optional spaces, so "100, 200"
     * parses to {100, 200}.
     */
    private void assertPressSends(Activity screen, int button, String remote, String key) {
        emitter.getTransmissions().clear();
        screen.findViewById(button).performClick();
        try (Cursor row = db.rawQuery("SELECT frequency, pattern FROM remote WHERE brand=? AND fragment=? AND button_fragment=?",
                new String[]{brand, remote, key})) {
            assertTrue(key + " stored", row.moveToFirst());
            String[] parts = row.getString(1).split(",");
            int[] pattern = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                pattern[i] = Integer.parseInt(parts[i].trim());
            }
            // Exactly one send: zero means the press was dropped, and two means it was repeated.
            assertEquals(key + " sent once", 1, emitter.getTransmissions().size());
            IrEmitter.Transmission sent = emitter.getTransmissions().get(0);
            assertEquals(key, Integer.parseInt(row.getString(0).trim()), sent.frequency);
            assertArrayEquals(key, pattern, sent.pattern);
        }
    }

    /**
     * Opens the screen for the device's first remote, presses the buttons (ids and their keys),
     * then a button whose stored pattern is broken, then again with the LG setting; gives the LG screen.
     */
    private Activity checkScreen(Class<? extends Activity> screen, String device, int brokenButton, String brokenKey, Object... buttons) {
        // The device's first remote by id is the one whose screen is tested.
        String remote;
        try (Cursor row = db.rawQuery("SELECT fragment FROM remote WHERE brand=? AND device=? ORDER BY id LIMIT 1", new String[]{brand, device})) {
            assertTrue(device + " remote", row.moveToFirst());
            remote = row.getString(0);
        }
        // The pattern contains a non-digit, so parsing it as integers fails; the screen must then
        // send nothing and stay open.
        db.execSQL("UPDATE remote SET pattern=? WHERE brand=? AND fragment=? AND button_fragment=?",
                new Object[]{"9000,45x0,560", brand, remote, brokenKey});

        Activity activity = open(screen, remote);
        // buttons alternates a view id and its key, so its length must be even, and the first pair
        // is reused below.
        for (int i = 0; i < buttons.length; i += 2) {
            assertPressSends(activity, (Integer) buttons[i], remote, (String) buttons[i + 1]);
        }
        emitter.getTransmissions().clear();
        activity.findViewById(brokenButton).performClick();
        assertTrue("broken pattern sends nothing", emitter.getTransmissions().isEmpty());
        assertFalse(activity.isFinishing());
        // Pressing a good button again proves the failed press left the screen working.
        assertPressSends(activity, (Integer) buttons[0], remote, (String) buttons[1]);

        // commit writes synchronously, so the new screen sees LGIRst2 when it starts.
        app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("LGIRst2", true).commit();
        // A fresh screen is needed because the preference is read on start, not on each press.
        Activity lg = open(screen, remote);
        for (int i = 0; i < buttons.length; i += 2) {
            assertPressSends(lg, (Integer) buttons[i], remote, (String) buttons[i + 1]);
        }
        return lg;
    }

    /** The older phones' "irda" service: takes a code as "frequency,pattern". */
    public static class Irda {
        public final List<String> sent = new ArrayList<>();

        public void write_irsend(String code) {
            sent.add(code);
        }
    }

    /** On a phone with no consumer IR emitter, each screen sends the power key through "irda"; with the LG setting and no blaster, the screen still works. */
    @Test
    public void withoutAnEmitterEachScreenSendsThroughIrdaAndKeepsItsFavouriteButton() {
        // Pairs of screen class and the device value used in the database.
        Object[][] screens = {{dratedor_TV.class, "TV"}, {dratedor_DVDPlayers_Activity.class, "DVDPlayers"},
                {dratedor_BluRayPlayersActivity.class, "BluRayPlayers"}, {dratedor_SoundBar_Activity.class, "SoundBar"},
                {dratedor_HomeTheaterActivity.class, "HomeTheater"}};
        RemoteDatabaseHelper helper = new RemoteDatabaseHelper(app);
        for (Object[] screen : screens) {
            String remote;
            String code;
            try (Cursor row = db.rawQuery("SELECT fragment, frequency, pattern FROM remote WHERE brand=? AND device=? AND button_fragment='Power' ORDER BY id LIMIT 1",
                    new String[]{brand, (String) screen[1]})) {
                assertTrue(screen[1] + " power", row.moveToFirst());
                remote = row.getString(0);
                // Builds the expected irda string: the frequency, a comma, then the pattern with
                // its spaces removed. For example, "38000" and "100, 200" give "38000,100,200".
                code = row.getString(1).trim() + "," + row.getString(2).replace(" ", "");
            }
            // The same screen is opened with LGIRst2 off and then on, against one database, so
            // favourite state carries over between passes.
            for (boolean lg : new boolean[]{false, true}) {
                app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("LGIRst2", lg).commit();
                @SuppressWarnings("unchecked")
                ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0],
                        new Intent(app, (Class<?>) screen[0]).putExtra("acname", remote));
                // The activity's base context is changed before setup, so onCreate already sees no
                // consumer IR service and the irda object in its place.
                ShadowContextImpl phone = Shadow.extract(controller.get().getBaseContext());
                phone.removeSystemService(Context.CONSUMER_IR_SERVICE);
                Irda irda = new Irda();
                phone.setSystemService("irda", irda);
                Activity activity = controller.setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                activity.findViewById(R.id.power).performClick();
                activity.findViewById(R.id.fav_btn).performClick();
                // With LGIRst2 off, the power press goes through irda once; with it on, irda
                // receives nothing.
                assertEquals(screen[1] + " sent", lg ? List.of() : List.of(code), irda.sent);
                // The favourite button toggles: the first pass adds the remote and the second
                // removes it, so the expected state is !lg.
                assertEquals(screen[1] + " favourite", !lg, helper.isFavorite(remote));
            }
            // The consumer IR service was removed for every screen, so the shared emitter must
            // have recorded nothing.
            assertTrue("no emitter was used", emitter.getTransmissions().isEmpty());
        }
    }

    @Test
    public void tvButtonsSendTheirCodes() {
        dratedor_TV lg = (dratedor_TV) checkScreen(dratedor_TV.class, "TV", R.id.mute, "Mute",
                R.id.power, "Power", R.id.one, "1", R.id.vol_plus, "Volume_Up", R.id.ch_minus, "Channel_Down", R.id.av, "Input");
        // irReady is a public field on dratedor_TV that the screen sets once it has found its IR
        // sender.
        assertTrue("LG blaster reported ready", lg.irReady);
    }

    @Test
    public void dvdButtonsSendTheirCodes() {
        checkScreen(dratedor_DVDPlayers_Activity.class, "DVDPlayers", R.id.stop, "Stop",
                R.id.power, "Power", R.id.vol_max, "Volume_Up", R.id.play, "Play", R.id.up, "Navigate_Up");
    }

    @Test
    public void bluRayButtonsSendTheirCodes() {
        checkScreen(dratedor_BluRayPlayersActivity.class, "BluRayPlayers", R.id.stop, "Stop",
                R.id.power, "Power", R.id.zero, "0", R.id.menu, "Menu", R.id.fwd, "Fast_Forward");
    }

    @Test
    public void homeTheaterButtonsSendTheirCodes() {
        checkScreen(dratedor_HomeTheaterActivity.class, "HomeTheater", R.id.Stop, "Stop",
                R.id.power, "Power", R.id.Volume_Up, "Volume_Up", R.id.Tuner, "Tuner");
    }

    @Test
    public void soundBarButtonsSendTheirCodes() {
        checkScreen(dratedor_SoundBar_Activity.class, "SoundBar", R.id.mute, "Mute",
                R.id.power, "Power", R.id.aux, "AUX", R.id.vol_max, "Volume_Up");
    }
}
