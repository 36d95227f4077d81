/*
 * Runs the app's screens under Robolectric and checks when each ad is loaded, shown or skipped:
 * the splash with its consent step and app-open ad, the grid and favourites interstitials, the
 * remote's back-press interstitial, the home screen's native ad, and the app-open ad on return to
 * the foreground. Ad pacing lives in static fields of ScreenAdHelper, dratedor_SpleshScreen,
 * List_Device, Fav_Activity and others, so setUp and tearDown put them back. The process-wide
 * ProcessLifecycleOwner is reset by reflection. The main looper runs only when a test idles it, so
 * ad callbacks posted there happen at the points each test chooses.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.remote.RemoteDatabaseHelper;
import dratedor.phillips_tv.remote_controller.New.Fav_Activity;
import dratedor.phillips_tv.remote_controller.New.List_Device;
import helper.DeviceStatusChecker;
import irdevice.IrEmitter;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app's ad logic, run against the mobile-ads and consent stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The cast in startProcess requires this to be a MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Serves the splash's config; only runSplash starts it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The state is reset before each test as well as after, so statics left by another test
        // class cannot leak in.
        resetAdState();
        // The remote screens need an IR emitter to build their keys.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new IrEmitter());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        resetAdState();
        // ProcessLifecycleOwner is one object per JVM: leave it stopped and without this app.
        resetProcessLifecycle(null);
    }

    /** The static ad state the app keeps across screens, back to its defaults. */
    private static void resetAdState() {
        // Rate-limit defaults: at most 15 shows within one 60000 ms interval.
        ScreenAdHelper.adShowCount = 0;
        ScreenAdHelper.maxShowCount = 15;
        ScreenAdHelper.lastShowTime = 0;
        ScreenAdHelper.showIntervalMillis = 60000;
        ScreenAdHelper.interstitialAd = null;
        MyApplication.adSuppressed = false;
        // Every unit field returns to one shared default, and each test then sets only the unit it
        // exercises.
        dratedor_SpleshScreen.adsSelection = dratedor_SpleshScreen.fullscreenFav = "11";
        dratedor_SpleshScreen.fullscreenPreload = dratedor_SpleshScreen.fullscreenHometheaterBack = "11";
        dratedor_SpleshScreen.remoteHomeNative = dratedor_SpleshScreen.appOpen = dratedor_SpleshScreen.appOpenOnSplash = "11";
        dratedor_SpleshScreen.adsLoadingFlg = dratedor_SpleshScreen.adsLoadingFlgAll = "1";
        dratedor_SpleshScreen.nativeTextColor = "#000000";
        dratedor_SpleshScreen.nativeBtnColor = "#717070";
        dratedor_SpleshScreen.nativeBgColor = "#878787";
        dratedor_SpleshScreen.splashStep = 0;
        // The tap and press counters restart at zero, so the every-third-time patterns below count
        // from the first tap.
        List_Device.clickCount = 0;
        List_Device.adFlag = "1";
        Fav_Activity.adCounter = 0;
        dratedor_HomeTheaterActivity.backPressCount = 0;
        // Cleared so that a value left by one test cannot end the next test's splash loop early.
        j1.a_2.f_2.g = null;
    }

    private static void idle() {
        // Runs every task that is due now on the main looper without moving the clock, so delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first remote of a device type in the bundled database. */
    private String firstRemote(String type) {
        // The bundled database is copied into the databases directory, which must exist first.
        app.getDatabasePath("Philips").getParentFile().mkdirs();
        RemoteDatabaseHelper database = new RemoteDatabaseHelper(app);
        assertTrue(database.copyDatabaseFromAssets(app));
        // Takes the remote at index 0 for the brand in R.string.brand, so the asset database must
        // list at least one remote of that type.
        return database.listRemoteKeys(app.getString(R.string.brand), type).get(0).getName();
    }

    /** What the splash does on its way out: loads the interstitial the screens share. */
    private void preloadInterstitial() {
        dratedor_SpleshScreen.fullscreenPreload = "preload-unit";
        // The load completes on the main looper, and idling delivers it so the static
        // interstitialAd is set before any screen starts.
        ScreenAdHelper.loadInterstitialAd(app);
        idle();
        assertNotNull(ScreenAdHelper.interstitialAd);
    }

    private Intent runSplash(String config) throws Exception {
        server.enqueue(new MockResponse().setBody(config));
        server.start();
        // The splash reads its config address from this preference. commit writes synchronously,
        // so the value is in place before the splash is created.
        app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit().putString("configUrl", server.url("/").toString()).commit();
        Activity splash = Robolectric.buildActivity(dratedor_SpleshScreen.class).setup().get();
        // The download answers on OkHttp's thread; the consent step and the ad wait follow.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // Real sleeps give the download time to arrive, while idleFor moves the fake clock 100
            // ms per turn so delayed steps become due. The loop ends after 10 s of wall time, or
            // as soon as j1.a_2.f_2.g is set or an activity start is queued.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (j1.a_2.f_2.g != null || shadowOf(splash).peekNextStartedActivity() != null) {
                break;
            }
        }
        // Consumes the queued start, and returns null when the splash stopped at j1.a_2.f_2.g
        // instead.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashAsksConsentThenWaitsForTheAppOpenAdAndShowsItBeforeHome() throws Exception {
        // Consent was never given, so the splash stops at j1.a_2.f_2.g without starting anything.
        assertNull(runSplash("appopen$app-open-unit#appopen_fullscreen_on_splash$1"));
        Dialog consent = j1.a_2.f_2.g;
        assertTrue(consent.isShowing());

        // button1 is the dialog's positive button; the click must dismiss the dialog and store
        // isDone.
        consent.findViewById(android.R.id.button1).performClick();
        assertFalse(consent.isShowing());
        assertTrue(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        // Taken before the 3 s idle, so a later lastShowTime proves the ad showed during that wait
        // and not before consent.
        long asked = SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("shown, then home", 1, ScreenAdHelper.adShowCount);
        assertTrue(ScreenAdHelper.lastShowTime > asked);
        // Home is read from the application's queue of started activities.
        assertEquals(dratedor_Start_App.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashGoesHomeAtOnceWithoutAnAdWhenTheAppOpenLoadFails() throws Exception {
        app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit();
        // An empty stored app-open unit, with none in the config, makes the load fail.
        app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit().putString("appopen", "").commit();
        long start = SystemClock.elapsedRealtime();
        Intent next = runSplash("appopen_fullscreen_on_splash$1");
        assertNull("consent given before is not asked again", j1.a_2.f_2.g);
        assertEquals(dratedor_Start_App.class.getName(), next.getComponent().getClassName());
        // Only runSplash's idleFor calls move this clock, at 100 ms per turn, so under 5000 ms
        // means fewer than 50 turns.
        assertTrue("well before the 30 s wait ends", SystemClock.elapsedRealtime() - start < 5000);
        assertEquals(0, ScreenAdHelper.adShowCount);
    }

    @Test
    public void splashShowsNoAdButStillGoesHomeWhenTheAppOpenAdIsRateLimited() throws Exception {
        app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit();
        // The count is at its maximum and the interval began just now, so the rate limit must
        // block the show.
        ScreenAdHelper.adShowCount = ScreenAdHelper.maxShowCount;
        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
        Intent next = runSplash("appopen$app-open-unit#appopen_fullscreen_on_splash$1");
        assertNotNull("the splash leaves", next);
        assertEquals(dratedor_Start_App.class.getName(), next.getComponent().getClassName());
        // The AppOpenAdManager log tells an offered ad ("Will show ad.") apart from a shown one (a
        // message starting with onAdShowed).
        assertTrue("the ad was offered", ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(log -> log.msg.equals("Will show ad.")));
        assertTrue("but not shown", ShadowLog.getLogsForTag("AppOpenAdManager").stream().noneMatch(log -> log.msg.startsWith("onAdShowed")));
    }

    /** Taps the grid's first type; returns whether the remote list waited for an ad. */
    private boolean tapWaitsForAd(List_Device grid) {
        DeviceSelectionTest.row(grid.findViewById(R.id.rc_list_device), 0, R.id.img_sel).performClick();
        // Checked before idling: if no start is queued yet, the screen is waiting for the ad to
        // close.
        boolean waited = shadowOf(grid).peekNextStartedActivity() == null;
        // Idling lets the ad show and close, after which the TV remote list starts.
        // getNextStartedActivity consumes that start, so the next tap begins with an empty queue.
        idle();
        assertEquals("TV", shadowOf(grid).getNextStartedActivity().getStringExtra("Device"));
        return waited;
    }

    private List_Device tvGrid() {
        DeviceStatusChecker status = new DeviceStatusChecker(app);
        // With the first run done and TV selected, the grid's first row opens the TV list, as
        // tapWaitsForAd asserts.
        status.setFirstRun(false);
        status.setTvSelected(true);
        dratedor_SpleshScreen.adsSelection = "list-unit";
        preloadInterstitial();
        return Robolectric.buildActivity(List_Device.class).setup().get();
    }

    @Test
    public void gridShowsTheInterstitialOnEveryThirdTapThenOpensTheRemoteList() {
        List_Device grid = tvGrid();
        for (int tap = 0; tap < 4; tap++) {
            // Taps 0 and 3 wait for the ad because tap % 3 == 0, while taps 1 and 2 open at once.
            // So adShowCount is 1 for taps 0 to 2 and 2 at tap 3.
            assertEquals("tap " + tap, tap % 3 == 0, tapWaitsForAd(grid));
            assertEquals(tap < 3 ? 1 : 2, ScreenAdHelper.adShowCount);
            // adSuppressed is false again after every tap, ad or not.
            assertFalse(MyApplication.adSuppressed);
        }
    }

    @Test
    public void rateLimitStopsAdsAtTheCountWithinTheIntervalAndStartsAgainAfterIt() {
        ScreenAdHelper.maxShowCount = 2;
        // With adFlag "0", every tap tries to show an ad, so with a maximum of 2 the first two
        // taps both wait.
        List_Device.adFlag = "0";
        List_Device grid = tvGrid();
        assertTrue(tapWaitsForAd(grid));
        assertTrue(tapWaitsForAd(grid));
        assertEquals(2, ScreenAdHelper.adShowCount);
        assertFalse("count reached within the interval", tapWaitsForAd(grid));
        assertEquals(2, ScreenAdHelper.adShowCount);

        // Advancing by exactly showIntervalMillis, 60000 ms, ends the interval, so the next tap
        // shows and the count restarts at 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ScreenAdHelper.showIntervalMillis));
        assertTrue(tapWaitsForAd(grid));
        assertEquals("a new interval counts from zero", 1, ScreenAdHelper.adShowCount);
    }

    @Test
    public void favouriteTapLoadsAnAdWhileWaitingThenOpensTheRemote() throws Exception {
        dratedor_SpleshScreen.fullscreenFav = "fav-unit";
        String name = firstRemote("TV");
        // Stores the favourite directly, so Fav_Activity lists it at row 0.
        new RemoteDatabaseHelper(app).addFavorite(name, "TV");
        Fav_Activity favourites = Robolectric.buildActivity(Fav_Activity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rc_FavList);
        // The list fills asynchronously; polling for up to 500 turns of 10 ms, idling each time,
        // waits until an adapter is set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }

        DeviceSelectionTest.row(list, 0, R.id.ic_item).performClick();
        // The tap loads the favourites unit while this dialog is up, and it starts nothing until
        // the ad has shown and closed.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertNull(shadowOf(favourites).peekNextStartedActivity());
        // Idling completes the load, the show and the close in turn, and the TV remote then opens
        // for the tapped name.
        idle();
        assertFalse(wait.isShowing());
        assertEquals(1, ScreenAdHelper.adShowCount);
        Intent remote = shadowOf(favourites).getNextStartedActivity();
        assertEquals(dratedor_TV.class.getName(), remote.getComponent().getClassName());
        assertEquals(name, remote.getStringExtra("acname"));

        DeviceSelectionTest.row(list, 0, R.id.ic_item).performClick();
        // The second tap starts the remote without any idling, so it neither waited nor showed an
        // ad.
        assertEquals("second tap: no ad", name, shadowOf(favourites).getNextStartedActivity().getStringExtra("acname"));
    }

    @Test
    public void remoteScreenShowsTheInterstitialOnEveryThirdBackPressThenFinishes() {
        dratedor_SpleshScreen.fullscreenHometheaterBack = "back-unit";
        preloadInterstitial();
        // Each press below uses a fresh screen built from this intent, while backPressCount is
        // static and carries across those screens.
        Intent open = new Intent(app, dratedor_HomeTheaterActivity.class).putExtra("acname", firstRemote("HomeTheater"));
        for (int press = 0; press < 5; press++) {
            if (press == 4) {
                // A remote opened from the favourites never shows an ad on back.
                dratedor_SpleshScreen.splashStep = 1;
                dratedor_HomeTheaterActivity.backPressCount = 0;
            }
            Activity remote = Robolectric.buildActivity(dratedor_HomeTheaterActivity.class, open).setup().get();
            remote.onBackPressed();
            // Presses 0 and 3 show the ad first, so the screen is not finishing yet, while presses
            // 1 and 2 finish at once. Press 4 also finishes at once, even with backPressCount back
            // at 0, the value at which press 0 showed an ad.
            assertEquals("press " + press, press % 3 != 0 || press == 4, remote.isFinishing());
            idle();
            assertTrue(remote.isFinishing());
            // After idling, every screen has finished, and the count reads 1 for presses 0 to 2
            // and 2 for presses 3 and 4.
            assertEquals(press < 3 ? 1 : 2, ScreenAdHelper.adShowCount);
        }
    }

    @Test
    public void homeScreenFillsTheNativeAdWithTheSplashColours() {
        dratedor_SpleshScreen.remoteHomeNative = "native-unit";
        dratedor_SpleshScreen.nativeTextColor = "#112233";
        dratedor_SpleshScreen.nativeBtnColor = "#445566";
        // #RRGGBB colours parse with full alpha, so #778899 is compared as 0xFF778899.
        dratedor_SpleshScreen.nativeBgColor = "#778899";
        Activity home = Robolectric.buildActivity(dratedor_Start_App.class).setup().get();
        idle();
        View box = home.findViewById(R.id.flNativeAds);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(0xFF778899, ((ColorDrawable) box.getBackground()).getColor());
        TextView headline = home.findViewById(R.id.ad_headline);
        TextView body = home.findViewById(R.id.ad_body);
        TextView action = home.findViewById(R.id.ad_call_to_action);
        // The loaded ad supplies headline, body and action text, so each of these views has
        // content.
        assertTrue(headline.length() > 0 && body.length() > 0 && action.length() > 0);
        assertEquals(0xFF112233, headline.getCurrentTextColor());
        assertEquals(0xFF112233, body.getCurrentTextColor());
        assertEquals(0xFF445566, ((ColorDrawable) action.getBackground()).getColor());
        // The ad has no icon, rating or advertiser.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ad_icon).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ad_advertiser).getVisibility());

        // A colour that does not parse falls back to the app's own colours.
        dratedor_SpleshScreen.nativeTextColor = "#12345";
        // A fresh screen fills a fresh ad and so reads the new value, whose five hex digits match
        // neither #RRGGBB nor #AARRGGBB.
        home = Robolectric.buildActivity(dratedor_Start_App.class).setup().get();
        idle();
        assertEquals(home.getColor(R.color.nativeTextColor), ((TextView) home.findViewById(R.id.ad_headline)).getCurrentTextColor());
    }

    /**
     * Empties ProcessLifecycleOwner's observers but keep, and puts it back to a stopped process,
     * as a process starts. Robolectric keeps that one object across tests.
     */
    @SuppressWarnings("unchecked")
    private static void resetProcessLifecycle(LifecycleObserver keep) throws Exception {
        Object owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // observerMap is a private field of LifecycleRegistry. The observers are collected first
        // and removed afterwards, so the map is never changed while it is being iterated.
        Field observers = LifecycleRegistry.class.getDeclaredField("observerMap");
        observers.setAccessible(true);
        List<LifecycleObserver> others = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(registry)) {
            if (entry.getKey() != keep) {
                others.add(entry.getKey());
            }
        }
        others.forEach(registry::removeObserver);
        // Zero started and resumed activities, as before any screen has started.
        for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
            Field field = owner.getClass().getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(owner, 0);
        }
        // Marking pause and stop as already sent makes the next activity start dispatch ON_START
        // and ON_RESUME afresh.
        for (String sent : new String[] {"pauseSent", "stopSent"}) {
            Field field = owner.getClass().getDeclaredField(sent);
            field.setAccessible(true);
            field.setBoolean(owner, true);
        }
        // CREATED is the state a stopped process reports.
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    private MyApplication startProcess() throws Exception {
        MyApplication application = (MyApplication) app;
        // Every observer except the application is removed, so callbacks from objects of earlier
        // tests cannot fire.
        resetProcessLifecycle(application);
        AppHost.install();
        dratedor_SpleshScreen.appOpen = "app-open-unit";
        return application;
    }

    /** Sends the screen to the background and brings it back. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        screen.pause().stop();
        // One second covers ProcessLifecycleOwner's delay before it reports the process stopped,
        // so the restart counts as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() throws Exception {
        MyApplication application = startProcess();
        ActivityController<dratedor_Start_App> home = Robolectric.buildActivity(dratedor_Start_App.class).setup();
        // The first start finds no ad yet and loads one.
        assertTrue(application.adManager.isAdAvailable());
        // The count is reset and the last show set one full interval back, so the rate limit lets
        // the next show through.
        ScreenAdHelper.adShowCount = 0;
        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime() - ScreenAdHelper.showIntervalMillis;

        leaveAndReturn(home);
        long returned = SystemClock.elapsedRealtime();
        idle();
        // idle does not move the clock, so a show during it records exactly the time of return.
        assertEquals("shown over the home screen", returned, ScreenAdHelper.lastShowTime);
        assertEquals("and dismissed", 1, ScreenAdHelper.adShowCount);
        // Leaves the process stopped for the next test.
        home.pause().stop();
    }

    @Test
    public void appOpenAdNeverShowsOverTheSplashOrExitScreens() throws Exception {
        // Offline, the splash does not download its settings.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Without an active network, the splash skips the download, so only the screen rules
        // decide whether an ad shows.
        MyApplication application = startProcess();
        application.adManager.loadAd(app);
        idle();
        assertTrue(application.adManager.isAdAvailable());
        // One interval back means the rate limit alone would allow a show, so an unchanged value
        // shows the screen blocked it.
        long before = ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime() - ScreenAdHelper.showIntervalMillis;
        for (Class<? extends Activity> screen : List.of(Exit.class, dratedor_SpleshScreen.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            leaveAndReturn(controller);
            idle();
            assertEquals(screen.getSimpleName(), before, ScreenAdHelper.lastShowTime);
            assertEquals(0, ScreenAdHelper.adShowCount);
            controller.pause().stop();
            // Stopping and waiting past the owner's delay makes the next screen's return a fresh
            // foreground.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
