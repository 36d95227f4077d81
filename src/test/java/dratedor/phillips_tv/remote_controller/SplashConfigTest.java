/*
 * Robolectric tests that the splash screen downloads its settings from the URL saved under
 * "configUrl", applies them to static fields and saves them, and keeps the earlier values when the
 * download fails or there is no network. setUp starts a MockWebServer, then saves a configUrl
 * pointing at it and some earlier values in "bdcPref", and marks consent done in "consentpreff".
 * Each test queues the server's answer and runs splashMovesOnHome, which drives the splash until
 * it starts dratedor_Start_App. Only then does the test check the statics of dratedor_SpleshScreen
 * and ScreenAdHelper and the saved preferences.
 */
package dratedor.phillips_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The splash downloads its settings from the server its "configUrl" setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashConfigTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private SharedPreferences saved;

    @Before
    public void setUp() throws Exception {
        // Started first so that server.url gives the host and port the splash will call.
        server.start();
        app = RuntimeEnvironment.getApplication();
        // The same preferences the splash reads configUrl from and writes downloaded values to;
        // the tests read them back through this reference.
        saved = app.getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        // Values kept from an earlier run; consent was given then.
        saved.edit()
                .putString("configUrl", server.url("/remote_config.txt").toString())
                .putString("nativeBgColor", "#010203")
                .putString("remote_tvremote_banner", "saved-unit")
                .putString("pubid", "pub-saved")
                .commit();
        app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // These statics outlive a single test, and the download test sets them to 4 and 30000, so
        // they go back to 15 and 60000 before the next test.
        ScreenAdHelper.maxShowCount = 15;
        ScreenAdHelper.showIntervalMillis = 60000;
    }

    /** Opens the splash and runs it until it starts the home screen, which it asserts. */
    private void splashMovesOnHome() throws InterruptedException {
        // setup() takes the activity through create, start and resume, and the shadow records
        // every intent it starts.
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(dratedor_SpleshScreen.class).setup().get());
        Intent next = null;
        // The download answers on OkHttp's thread and posts back to the main thread.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            // Each pass sleeps 20 ms of real time for OkHttp's answer, then moves the main
            // looper's clock on by 500 ms so that posted and delayed tasks run; if 10 s of real
            // time pass with no intent, the assert below fails.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Takes the next started intent off the shadow's queue, or null if there is none yet.
            next = splash.getNextStartedActivity();
        }
        assertNotNull("splash moved on", next);
        assertEquals(dratedor_Start_App.class.getName(), next.getComponent().getClassName());
    }

    private void assertSavedValuesKept() {
        assertEquals("#010203", dratedor_SpleshScreen.nativeBgColor);
        assertEquals("saved-unit", dratedor_SpleshScreen.adUnitId);
        assertEquals("pub-saved", dratedor_SpleshScreen.pubId);
        assertEquals("#010203", saved.getString("nativeBgColor", null));
        assertEquals("pub-saved", saved.getString("pubid", null));
    }

    @Test
    public void downloadedEntriesAreAppliedAndSaved() throws Exception {
        // Entries are split on '#' and keys from values on '$'. For example nativeBgColor$112233
        // must end as "#112233" both in the static and in the preferences, and ads_CountGap$4 as
        // the int 4 in ScreenAdHelper and the string "4" when saved.
        server.enqueue(new MockResponse().setBody("ads_loading_flg$0#remote_tvremote_banner$ca-unit/42"
                + "#nativeBgColor$112233#nativeBtnColor$445566#nativeTextColor$778899"
                + "#ads_CountGap$4#oneMinAds_TimeGap$30000#pubid#colour_theme$dark\n"));

        splashMovesOnHome();

        // The request path must be the one in the saved configUrl.
        assertEquals("/remote_config.txt", server.takeRequest().getPath());
        assertEquals("0", dratedor_SpleshScreen.adsLoadingFlg);
        assertEquals("ca-unit/42", dratedor_SpleshScreen.adUnitId);
        assertEquals("#112233", dratedor_SpleshScreen.nativeBgColor);
        assertEquals("#445566", dratedor_SpleshScreen.nativeBtnColor);
        assertEquals("#778899", dratedor_SpleshScreen.nativeTextColor);
        assertEquals(4, ScreenAdHelper.maxShowCount);
        assertEquals(30000, ScreenAdHelper.showIntervalMillis);
        assertEquals("0", saved.getString("ads_loading_flg", null));
        assertEquals("ca-unit/42", saved.getString("remote_tvremote_banner", null));
        assertEquals("#112233", saved.getString("nativeBgColor", null));
        assertEquals("#445566", saved.getString("nativeBtnColor", null));
        assertEquals("#778899", saved.getString("nativeTextColor", null));
        assertEquals("4", saved.getString("ads_CountGap", null));
        assertEquals("30000", saved.getString("oneMinAds_TimeGap", null));
        // "pubid" without '$' and the unknown key change nothing.
        assertEquals("pub-saved", dratedor_SpleshScreen.pubId);
        assertEquals("pub-saved", saved.getString("pubid", null));
        assertFalse(saved.contains("colour_theme"));
    }

    @Test
    public void serverErrorOrNoNetworkKeepsSavedValuesAndMovesOn() throws Exception {
        // An error status with a body that would change nativeBgColor and pubId: the saved values
        // must stay, so the body of a 500 answer is not applied.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("nativeBgColor$FFFFFF#pubid$pub-bad"));
        splashMovesOnHome();
        assertEquals(1, server.getRequestCount());
        assertSavedValuesKept();

        // Makes the shadow ConnectivityManager report no active network; the second splash must
        // still move on, without a second request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splashMovesOnHome();
        assertEquals("no download without a network", 1, server.getRequestCount());
        assertSavedValuesKept();
    }
}
