/*
 * Drives the app through its first minute on a phone with no network, printing the name of each
 * screen it reaches. Each simulated second it builds the screen the previous step asked for,
 * advances the main looper's clock by one second, then takes the next started activity. This lets
 * timers such as the splash delay fire and chain screens together.
 */
package dratedor.phillips_tv.remote_controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does, on a phone with no network: MyApplication from the manifest, then
 * the launcher screen; runs the clock and starts each screen the app starts, printing its name.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity manager report the phone as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppHost.install();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // 60 turns of one simulated second each; a turn in which nothing was started builds no
        // screen.
        for (int second = 0; second < 60; second++) {
            if (next != null) {
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, next).setup();
                System.out.println("screen: " + screen.getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity removes only the oldest started intent. If two screens start
            // in the same second, the second one is built on the next turn.
            next = shadowOf(app).getNextStartedActivity();
        }
    }
}
