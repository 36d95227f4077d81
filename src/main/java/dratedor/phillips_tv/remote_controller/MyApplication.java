/*
 * Tracks the started activity and, each time the process comes back to the foreground, asks its
 * inner AppOpenAdManager to show a cached ad on that activity. The manager holds one loaded o2.a_2
 * object with its wall-clock load time and treats it as usable for four hours. It reloads after a
 * dismissal or a failed show, and whenever a show is tried with nothing usable held. Shows are
 * throttled through ScreenAdHelper's static counters, so that state is shared with the rest of the
 * app.
 */
package dratedor.phillips_tv.remote_controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import ads.AdRequestFactory;
import m2.j_2;
import m2.k_2;
import m2.m_2;

public class MyApplication extends androidx.multidex.MultiDexApplication
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private o2.a_2.a_3 loadCallback;
    /**
     * While true, returning to the foreground shows nothing.
     */
    public static boolean adSuppressed = false;
    /**
     * Not replaced while isShowingAd is set, so activities started during a show do not take the
     * place of the one the show was requested for.
     */
    public Activity currentActivity;
    public AppOpenAdManager adManager;

    /**
     * Called on dismissal, on a failed show, when throttled, or when nothing usable is held; a
     * request made while a show is running returns without calling it.
     */
    public interface ShowAdCallback {
        void onFinished();
    }

    public void showAdIfAvailable(Activity activity, ShowAdCallback callback) {
        adManager.showAdWithCallback(activity, callback);
    }

    /**
     * Invoked through MyApplication_LifecycleAdapter on the process ON_START; the splash and exit
     * screens and adSuppressed skip it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        if (currentActivity instanceof dratedor_SpleshScreen ||
                 currentActivity instanceof Exit || adSuppressed)
        {
            return;
        }
        adManager.showAd(currentActivity);
    }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onCreate() {
        super.onCreate();
        // Register to receive callbacks when activities change state in this application.
        registerActivityLifecycleCallbacks(this);
        // The callback passed to m_2.a ignores its argument, and nothing here waits for it.
        m_2.a(
                this,
                new s2.c_2() {
                    @Override
                    public void a(s2.b_2 initStatus) {
                    }
                });
        // Registers with the process-wide lifecycle so that ON_START reaches onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Application.onCreate finishes before any activity starts, so adManager exists before
        // onActivityStarted reads it.
        adManager = new MyApplication.AppOpenAdManager();
        getApplicationContext();
    }

    public class AppOpenAdManager {

        private o2.a_2 appOpenAd = null;
        private boolean isLoading = false;
        public boolean loadFailed = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public boolean isLoadFailed() {
            return loadFailed;
        }

        /**
         * Allows one load at a time and returns when a load is pending or a fresh object is held.
         * Either callback clears isLoading: success stores the object and its load time, and an
         * error sets loadFailed.
         */
        public void loadAd(Context context) {
            if (isLoading || isAdAvailable()) {
                return;
            }
            loadFailed = false;
            isLoading = true;
            loadCallback =
                    new o2.a_2.a_3() {
                        @Override
                        public void a(k_2 loadAdError) {
                            super.a(loadAdError);
                            isLoading = false;
                            loadFailed = true;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.c());
                        }

                        @Override
                        public void b(o2.a_2 ad) {
                            super.b(appOpenAd);
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    };

            m2.e_2 request = createAdRequest();
            // Passes the static dratedor_SpleshScreen.appOpen value, the request, 1 and
            // loadCallback to o2.a_2.a.
            o2.a_2.a(context, dratedor_SpleshScreen.appOpen, request, 1, loadCallback);
        }

        /**
         * Falls back to a default-built m2.e_2 when AdRequestFactory.create throws any exception.
         */
        private m2.e_2 createAdRequest() {
            try {
                return AdRequestFactory.create(currentActivity);
            } catch (Exception e) {
                return new m2.e_2.a_2().c();
            }
        }

        /**
         * Used for foreground shows; its callback adds one to ScreenAdHelper.adShowCount after
         * each finished attempt, and that count feeds the throttle.
         */
        private void showAd(Activity activity) {
            showAdWithCallback(activity, new ShowAdCallback() {
                @Override
                public void onFinished() {
                    ScreenAdHelper.adShowCount++;
            }
        });
    }

    /**
     * First rejects a request while a show runs. If nothing usable is held, it finishes the
     * callback and starts a load. Otherwise it attaches the content callback, applies the
     * throttle, then calls c on the held object.
     */
    private void showAdWithCallback(Activity activity, ShowAdCallback callback) {
        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            callback.onFinished();  // Ensure callback is executed
            loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");

        // Set the full-screen content callback.
        j_2 fullScreenContentCallback =
                new j_2() {
                    // Logged as dismissed: dropping the reference keeps the same object from being
                    // shown twice, and loading again prepares the next one.
                    @Override
                    public void b() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                        callback.onFinished();  // Always execute callback here
                        loadAd(activity);
                    }

                    @Override
                    public void c(m2.a_2 adError) {
                        // Handle the error.
                        appOpenAd = null;
                        isShowingAd = false;
                        Log.d(
                                "AppOpenAdManager",
                                "onAdFailedToShowFullScreenContent: " + adError.c());

                        callback.onFinished();  // Execute callback on failure
                        loadAd(activity);
                    }

                    @Override
                    public void e() {
                        // Mark ad as being shown.
                        isShowingAd = true;
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                };

        appOpenAd.b(fullScreenContentCallback);
        // Uses elapsedRealtime, so wall-clock changes do not affect the window. Inside the window,
        // once adShowCount reaches maxShowCount (15 by default), the callback finishes and c is
        // not called. Past the window, the count resets and a new window starts now. On the first
        // call lastShowTime is 0, so a window normally opens.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
            if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                callback.onFinished();
                return;
            }
        } else {
            ScreenAdHelper.adShowCount = 0;
            ScreenAdHelper.lastShowTime = currentTime;
        }
        appOpenAd.c(activity);
    }

    /**
     * Compares wall-clock ms since loadTime with numHours hours; 4 hours is 14,400,000 ms, and a
     * loadTime of 0 gives false.
     */
    private boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * Clears the held object and the pending-load flag so the next loadAd starts fresh; loadFailed
     * keeps its value.
     */
    public void reset() {
        appOpenAd = null;
        isLoading = false;
    }
}

}
