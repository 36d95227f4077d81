/*
 * Runs the launch screen: it plays a bundled intro video, fills the public static ad and colour
 * settings from saved preferences, then refreshes them from a downloaded config on a background
 * thread and saves the merged result. Whether the download succeeds, fails or is skipped for lack
 * of network, control returns to the UI thread in checkConsentAndProceed, which may show the
 * privacy dialog first and then calls showAdThenContinue. That either runs a one-second countdown
 * waiting for an app-open ad or posts a fixed delay, and both end in goToStartApp. The select
 * button offers a second route: a device picker whose save button cancels the pending timer and
 * delayed post, then opens dratedor_Start_App itself.
 */
package dratedor.phillips_tv.remote_controller;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.DeviceSelectAdapter;
import j1.a_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import helper.DeviceStatusChecker;
import helper.ItemClickListener;
import util.DimensionUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Splash screen. It plays the intro video and loads ad and colour flags into public static fields:
 * first from preferences, then from a downloaded config. It may ask for consent, then opens
 * dratedor_Start_App, either after the ad wait or through the device selection dialog.
 */
public class dratedor_SpleshScreen extends Activity {
    /**
     * Full-screen ad flags, one per screen or device type, plus the two avoid flags. They keep
     * these initialisers only until loadSettings overwrites them from preferences and then from
     * the config.
     */
    public static String fullscreenTvBack = "11", fullscreenSoundbarBack = "11", fullscreenHometheaterBack = "11", fullscreenDvdBack = "11", fullscreenBluerayBack = "11", adsSelection = "11", fullscreenFav = "11", favAvoidFlag = "1", listAvoidFlag = "1";

    //--------------Banner Control String------------------
    public static String adsLoadingFlg = "1";
    /**
     * Like adsLoadingFlg, read from the "ads_loading_flg_all" preference and config key.
     */
    public static String adsLoadingFlgAll = "1";
    public static String remoteFavouriteBanner = "11";
    public static String remoteDevicelistBanner = "11";
    public static String remoteRemotelistBanner = "11";
    /**
     * Despite its name, this holds the value stored under "remote_tvremote_banner", both in
     * preferences and in the config.
     */
    public static String adUnitId = "11";
    public static String remoteDvdemoteBanner = "11";
    public static String remoteBlurayemoteBanner = "11";
    public static String remoteSoundbarBanner = "11";
    public static String remoteHometheatreBanner = "11";
    public static String fullscreenPreload = "11";
    public static String adsCountGap = "15";//////********Count Ads gap******************////////////
    public static String oneMinAdsTimeGap = "60000";////////********time gap in milli-seconds******************////////////
    /**
     * Colour strings in "#RRGGBB" form. loadSettings replaces these initialisers with its own
     * preference defaults, so on a first run the background colour becomes "#E9F3E9" and the
     * button colour "#A3D1A0".
     */
    public static String nativeTextColor = "#000000";
    public static String nativeBtnColor = "#717070";
    public static String nativeBgColor = "#878787";
    /**
     * appOpenOnSplash decides in showAdThenContinue whether the splash waits for an app-open ad.
     * pubId is passed into the privacy dialog builder.
     */
    public static String remoteHomeNative = "11", appOpen = "11", appOpenOnSplash = "11", pubId = "11";
    ImageView select;
    /**
     * Static, so it outlives this activity instance; onCreate sets it to 1.
     */
    public static int splashStep = 0;

    VideoView splash;
    /**
     * Length of the ad wait in seconds. startCountdown multiplies it by 1000 for the timer.
     */
    public static long  splashCountdownSeconds = 30;
    /**
     * Device names shown in the picker. Filled once in onCreate, and an item's position in this
     * list is the index onItemChecked receives.
     */
    ArrayList<String> deviceTypes = new ArrayList<>();
    /**
     * Holds which device types are selected. onCreate marks all five as selected, and the picker's
     * save button reads them.
     */
    private DeviceStatusChecker deviceStatus;
    Context context;

    private a_2 privacyDialog;
    /**
     * Whole seconds left in the ad wait, rounded up by onTick and set to 0 when the wait ends or
     * is skipped.
     */
    private long secondsRemaining;
    /**
     * Kept so the picker's save button can cancel the running wait; it stays null when the
     * fixed-delay route is taken.
     */
    private CountDownTimer countdown;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     * It carries the 3000 ms delayed start that the save button clears.
     */
    private final Handler handler = new Handler();


    /**
     * Shared end point of the countdown, the ad callbacks and the fixed delay. It starts loading
     * an interstitial with the application context, so the load is not tied to this activity, and
     * the splash activity itself is not finished here.
     */
    private void goToStartApp() {
        ScreenAdHelper.loadInterstitialAd(this.getApplicationContext());
        startActivity(new Intent(dratedor_SpleshScreen.this, dratedor_Start_App.class));
    }

    private void startCountdown(long countdownSeconds) {
        // Total time is countdownSeconds * 1000 ms with a tick every second. For 30 seconds that
        // is 30000 ms, ticking about once per second.
        countdown = new CountDownTimer(countdownSeconds * 1000L, 1000L) {
            // Reached only when no tick moved on earlier: the full wait passed with the network up
            // and no ad available or failed.
            public void onFinish() {
                secondsRemaining = 0L;
                Application application = getApplication();
                // The ad, if there is one, is shown and the next screen opens from its callback;
                // without MyApplication the app moves on at once.
                if (application instanceof MyApplication) {
                    ((MyApplication) application).showAdIfAvailable(dratedor_SpleshScreen.this, new MyApplication.ShowAdCallback() {
                        @Override
                        public void onFinished() {
                            MyApplication.adSuppressed = false;
                            goToStartApp();
                        }
                    });
                } else {
                    // Handle the case when the application is not an instance of MyApplication
                    MyApplication.adSuppressed = false;
                    goToStartApp();
                }
            }

            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. The first tick arrives with about 30000 ms left,
                // giving 29999 / 1000 + 1 = 30, which equals countdownSeconds. A later tick at
                // 28500 ms gives 28 + 1 = 29.
                secondsRemaining = (millisUntilFinished / 1000L) + 1L;
                // The first tick, where secondsRemaining equals countdownSeconds, always enters
                // this branch. Both inner tests then fail, so it reaches the final return and
                // waits. After that the branch is entered only while the network is up; with no
                // network the else below moves on at once.
                if (secondsRemaining >= countdownSeconds || isNetworkAvailable()) {

                    // A failed ad load ends the wait early. The flag is cleared so it is not seen
                    // again, and control falls through to goToStartApp below.
                    if (secondsRemaining < countdownSeconds && ((MyApplication) getApplication()).adManager.isLoadFailed()) {
                        MyApplication.adSuppressed = false;
                        ((MyApplication) getApplication()).adManager.loadFailed = false;
                    } else if (secondsRemaining < countdownSeconds && ((MyApplication) getApplication()).adManager.isAdAvailable()) {
                        Application application = getApplication();
                        if ( application instanceof MyApplication) {
                            ((MyApplication) application).showAdIfAvailable(dratedor_SpleshScreen.this, new MyApplication.ShowAdCallback() {
                                @Override
                                public void onFinished() {
                                    MyApplication.adSuppressed = false;
                                    goToStartApp();
                                    // Recorded in ScreenAdHelper after the ad closes: the time
                                    // from elapsedRealtime and one more show.
                                    ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                    ScreenAdHelper.adShowCount++;
                                }
                            });
                            // Cancelling stops further ticks and onFinish, and the return skips
                            // goToStartApp below, because the ad callback opens the next screen
                            // instead.
                            cancel();
                            return;
                        } else {
                            // Handle the case when the application is not an instance of MyApplication
                            MyApplication.adSuppressed = false;
                        }
                    } else {
                        // Network up but no ad ready and no failure yet: do nothing this tick and
                        // check again one second later.
                        return;
                    }
                } else {
                    // No network: continue without waiting for the ad
                    MyApplication.adSuppressed = false;
                }
                // Reached after a failed load or with no network. Cancelling keeps later ticks and
                // onFinish from opening the start screen a second time.
                goToStartApp();
                cancel();
            }
        }.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the splash layout is drawn without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_activity_splesh_screen);


        context = this;
        splash = (VideoView) findViewById(R.id.splash);

        select = (ImageView) findViewById(R.id.select);
        // Marks that onCreate has run; nothing in this class reads it.
        splashStep = 1;

        String video = "android.resource://" + getPackageName() + "/" + R.raw.splash;
        splash.setVideoURI(Uri.parse(video));
        splash.start();

        // All five types start selected and first run is cleared, so saving the picker without
        // changes passes the at-least-one check.
        deviceStatus = new DeviceStatusChecker(dratedor_SpleshScreen.this);

        deviceStatus.setBluRaySelected(true);
        deviceStatus.setDvdSelected(true);
        deviceStatus.setHomeTheaterSelected(true);
        deviceStatus.setSoundBarSelected(true);
        deviceStatus.setTvSelected(true);
        deviceStatus.setFirstRun(false);

        // These names must match the cases in onItemChecked. Their order gives the adapter
        // positions that the index there refers to.
        deviceTypes.add("TV");
        deviceTypes.add("DVDPlayers");
        deviceTypes.add("BluRayPlayers");
        deviceTypes.add("SoundBar");
        deviceTypes.add("HomeTheater");


        // Lets the user choose devices while the splash is still waiting; saving from that dialog
        // goes straight to the start screen.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemoteSelectDialog();

            }

        });

        // Button size comes from DimensionUtil scaling 790 by 168 reference units to the screen,
        // and the button is centred in the parent RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(context, 790), DimensionUtil.scaleHeight(context, 168));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        select.setLayoutParams(params);

        // Runs last, once the views and deviceStatus exist, because every path out of it ends in
        // the consent check and the ad wait.
        loadSettings();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Cleared on every resume, for example after the consent dialog or an ad has been on top
        // of the splash.
        MyApplication.adSuppressed = false;
    }



    private void loadSettings() {

        // prefs and prefsEditor are kept in fields because the network callback below writes
        // through the same editor later.
        prefs = getSharedPreferences("bdcPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Every read falls back to a default when the key is missing, so the fields always end up
        // with a value even on a first run with no network.
        adsLoadingFlg = prefs.getString("ads_loading_flg", "11");//Ads_Loading_flag

        adsLoadingFlgAll = prefs.getString("ads_loading_flg_all", "11");

        remoteFavouriteBanner = prefs.getString("remote_favourite_banner", "11"); //Favourite_Remote_banner
        remoteDevicelistBanner = prefs.getString("remote_devicelist_banner", "11"); //DeviceList_Starting_banner
        remoteRemotelistBanner = prefs.getString("remote_remotelist_banner", "11"); //Remote_List_banner
        adUnitId = prefs.getString("remote_tvremote_banner", "11"); //TV_Remote_banner
        remoteDvdemoteBanner = prefs.getString("remote_dvdemote_banner", "11"); //DVD_Remote_banner
        remoteBlurayemoteBanner = prefs.getString("remote_blurayemote_banner", "11"); //BlueRay_Remote_banner
        remoteSoundbarBanner = prefs.getString("remote_soundbar_banner", "11"); //SoundBar_Remote_banner
        remoteHometheatreBanner = prefs.getString("remote_hometheatre_banner", "11"); //HomeTheatre_Remote_banner
        fullscreenPreload = prefs.getString("fullscreen_preload", "11");

        adsSelection = prefs.getString("fullscreen_list_device", "11");//device list fullscreen
        fullscreenFav = prefs.getString("fullscreen_fav", "11");//fav fullscreen
        fullscreenBluerayBack = prefs.getString("fullscreen_blueray_back", "11");//bluray fullscreen
        fullscreenDvdBack = prefs.getString("fullscreen_dvd_back", "11");//dvd fullscreen
        fullscreenHometheaterBack = prefs.getString("fullscreen_hometheater_back", "11");//hometheater fullscreen
        fullscreenSoundbarBack = prefs.getString("fullscreen_soundbar_back", "11");//soundbar fullscreen
        fullscreenTvBack = prefs.getString("fullscreen_tv_back", "11");//tv fullscreen
        // On a first run the preference defaults replace the field initialisers. favAvoidFlag
        // becomes "11" here, although it is declared as "1".
        favAvoidFlag = prefs.getString("fav_avoid_flag", "11");//fav avoiding
        listAvoidFlag = prefs.getString("list_avoid_flag", "1");//list avoiding

        nativeBgColor = prefs.getString("nativeBgColor", "#E9F3E9");//BgColor
        nativeBtnColor = prefs.getString("nativeBtnColor", "#A3D1A0");//btnColor
        nativeTextColor = prefs.getString("nativeTextColor", "#000000");//txtcolor

        remoteHomeNative = prefs.getString("remote_home_native", "11");//Home_Native_native

        appOpen = prefs.getString("appopen", "11");//app open ad

        appOpenOnSplash = prefs.getString("appopen_fullscreen_on_splash", "11");//App open ad on splash

        pubId = prefs.getString("pubid", "11");//Publisher ID

        // A stored "configUrl" preference overrides the built-in download address.
        String urlString = prefs.getString("configUrl", "https://config.example/remote_config.txt");
        // Without a network the download is skipped and the values just read from preferences
        // stand.
        if (isNetworkAvailable()) {

            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(urlString).build();
                // enqueue runs the request on OkHttp's own threads, so both callbacks below run
                // off the UI thread. That is why each one hands its continuation to runOnUiThread.
                client.newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        checkConsentAndProceed();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A non-2xx reply is treated as a failure and goes through
                                // onFailure, so the consent check still runs exactly once on this
                                // path.
                                if (!response.isSuccessful()) {
                                    onFailure(call, new IOException("Unexpected code " + response));
                                    return;
                                }

                                Headers responseHeaders = response.headers();
                                // Logs each response header as name: value to standard output.
                                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                                }

                                // Reads the whole body as one string; an OkHttp body can be read
                                // only once.
                                String responseBody = response.body().string();
                                String content = responseBody.trim();

                                // Config entries are "key$value" pairs separated by '#'
                                String[] entries = content.split("#");

                                // Example: the body "ads_loading_flg$ 2 #pubid" splits into
                                // "ads_loading_flg$ 2 " and "pubid". The first sets adsLoadingFlg
                                // to "2" and the second, with no '$', is skipped. Unknown keys
                                // match no case and are ignored, and if a key repeats the later
                                // entry wins.
                                for (int j = 0; j < entries.length; j++) {
                                    // Only the second '$' segment is used as the value: "a$b$c"
                                    // gives "b".
                                    String parts[] = entries[j].split("\\$");
                                    if (parts.length < 2) {
                                        continue;
                                    }
                                    String key = parts[0].trim();
                                    switch (key) {
                                        case "ads_loading_flg":
                                            adsLoadingFlg = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "ads_loading_flg_all":
                                            adsLoadingFlgAll = entries[j].split("\\$")[1].trim();
                                            break;


                                        case "remote_favourite_banner":
                                            remoteFavouriteBanner = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "remote_devicelist_banner":
                                            remoteDevicelistBanner = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "remote_remotelist_banner":
                                            remoteRemotelistBanner = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "remote_tvremote_banner":
                                            adUnitId = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "remote_dvdemote_banner":
                                            remoteDvdemoteBanner = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "remote_blurayemote_banner":
                                            remoteBlurayemoteBanner = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "remote_soundbar_banner":
                                            remoteSoundbarBanner = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "remote_hometheatre_banner":
                                            remoteHometheatreBanner = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "fullscreen_preload":
                                            fullscreenPreload = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "fullscreen_list_device":
                                            adsSelection = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fullscreen_fav":
                                            fullscreenFav = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fullscreen_blueray_back":
                                            fullscreenBluerayBack = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fullscreen_dvd_back":
                                            fullscreenDvdBack = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fullscreen_hometheater_back":
                                            fullscreenHometheaterBack = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fullscreen_soundbar_back":
                                            fullscreenSoundbarBack = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fullscreen_tv_back":
                                            fullscreenTvBack = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "fav_avoid_flag":
                                            favAvoidFlag = entries[j].split("\\$")[1].trim();
                                            break;
                                        case "list_avoid_flag":
                                            listAvoidFlag = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "nativeBgColor":
                                            // Example: "nativeBgColor$E9F3E9" gives nativeBgColor =
                                            // "#E9F3E9", the same form as the stored default.
                                            nativeBgColor = "#" + entries[j].split("\\$")[1].trim();
                                            break;
                                        case "nativeBtnColor":
                                            // As with nativeBgColor, a '#' is added in front so
                                            // the stored value matches the "#RRGGBB" form.
                                            nativeBtnColor = "#" + entries[j].split("\\$")[1].trim();
                                            break;
                                        case "nativeTextColor":
                                            nativeTextColor = "#" + entries[j].split("\\$")[1].trim();
                                            break;

                                        case "remote_home_native":
                                            remoteHomeNative = entries[j].split("\\$")[1].trim();
                                            break;

                                        // The config key is named "ads_CountGap", but its parsed
                                        // long goes into ScreenAdHelper.maxShowCount, not into the
                                        // adsCountGap field.
                                        case "ads_CountGap":
                                            ScreenAdHelper.maxShowCount = Long.parseLong(entries[j].split("\\$")[1].trim());
                                            break;

                                        case "oneMinAds_TimeGap":
                                            // Milliseconds, for example "60000" for one minute, as
                                            // in the default held by oneMinAdsTimeGap.
                                            ScreenAdHelper.showIntervalMillis = Long.parseLong(entries[j].split("\\$")[1].trim());
                                            break;

                                        case "appopen":
                                            appOpen = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "appopen_fullscreen_on_splash":
                                            appOpenOnSplash = entries[j].split("\\$")[1].trim();
                                            break;

                                        case "pubid":
                                            pubId = entries[j].split("\\$")[1].trim();
                                            break;
                                    }
                                }

                                // Every field is written back, not just those present in the
                                // config, so keys missing from the download keep their earlier
                                // value in storage.
                                prefsEditor.putString("ads_loading_flg", adsLoadingFlg);
                                prefsEditor.putString("ads_loading_flg_all", adsLoadingFlgAll);
                                prefsEditor.putString("remote_favourite_banner", remoteFavouriteBanner);
                                prefsEditor.putString("remote_devicelist_banner", remoteDevicelistBanner);
                                prefsEditor.putString("remote_remotelist_banner", remoteRemotelistBanner);
                                prefsEditor.putString("remote_tvremote_banner", adUnitId);
                                prefsEditor.putString("remote_dvdemote_banner", remoteDvdemoteBanner);
                                prefsEditor.putString("remote_blurayemote_banner", remoteBlurayemoteBanner);
                                prefsEditor.putString("remote_soundbar_banner", remoteSoundbarBanner);
                                prefsEditor.putString("remote_hometheatre_banner", remoteHometheatreBanner);
                                prefsEditor.putString("fullscreen_preload", fullscreenPreload);


                                prefsEditor.putString("fullscreen_list_device", adsSelection);
                                prefsEditor.putString("fullscreen_fav", fullscreenFav);
                                prefsEditor.putString("fullscreen_blueray_back", fullscreenBluerayBack);
                                prefsEditor.putString("fullscreen_dvd_back", fullscreenDvdBack);
                                prefsEditor.putString("fullscreen_hometheater_back", fullscreenHometheaterBack);
                                prefsEditor.putString("fullscreen_soundbar_back", fullscreenSoundbarBack);
                                prefsEditor.putString("fullscreen_tv_back", fullscreenTvBack);
                                prefsEditor.putString("fav_avoid_flag", favAvoidFlag);
                                prefsEditor.putString("list_avoid_flag", listAvoidFlag);

                                prefsEditor.putString("remote_home_native", remoteHomeNative);

                                prefsEditor.putString("nativeTextColor", nativeTextColor);
                                prefsEditor.putString("nativeBtnColor", nativeBtnColor);
                                prefsEditor.putString("nativeBgColor", nativeBgColor);
                                // The two ScreenAdHelper longs are stored as decimal strings, in
                                // the same string form as the other keys.
                                prefsEditor.putString("ads_CountGap", String.valueOf(ScreenAdHelper.maxShowCount));
                                prefsEditor.putString("oneMinAds_TimeGap", String.valueOf(ScreenAdHelper.showIntervalMillis));

                                prefsEditor.putString("appopen", appOpen);

                                prefsEditor.putString("appopen_fullscreen_on_splash", appOpenOnSplash);

                                //----------PublisherID---------------
                                prefsEditor.putString("pubid", pubId);

                                // commit writes synchronously on this background thread, so the
                                // settings are on disk before the UI continues.
                                prefsEditor.commit();

                                // Moves back to the main thread, because the consent check builds
                                // and shows a dialog.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkConsentAndProceed();
                                    }
                                });

                            }
                        });
            } catch (Exception e) {
                checkConsentAndProceed();
            }
        } else {
            checkConsentAndProceed();
        }

    }


    /**
     * Set in loadSettings before the request is sent and reused by its response callback.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;


    /**
     * Builds the consent dialog from the string "CUSTOM_TAG", the privacy_link string resource and
     * the current pubId, so it must run after pubId has been loaded.
     */
    private void createPrivacyDialog(Context context) {
        privacyDialog = new a_2.f_2(dratedor_SpleshScreen.this)

                .a("CUSTOM_TAG")
                .b(getString(R.string.privacy_link))
                .c(pubId)
                .d();
    }

    /**
     * True only when there is an active network that reports itself connected; no active network
     * gives false. Called before the download, in the consent check and on each countdown tick.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void onBackPressed() {
        // Do nothing to prevent back button navigation
    }

    public void showAdThenContinue() {
        // Resets the countdown state before a new wait starts.
        secondsRemaining = 0L;
        // An ad that is already available is reset and then a new one is requested, so the splash
        // waits for the load started here.
        if (((MyApplication) getApplication()).adManager.isAdAvailable()) {
            ((MyApplication) getApplication()).adManager.reset();
        }
        ((MyApplication) getApplication()).adManager.loadAd(dratedor_SpleshScreen.this);
        // Any value other than "11", ignoring case, waits up to splashCountdownSeconds seconds for
        // the app-open ad. "11" skips that wait and moves on after a fixed 3000 ms.
        if (!appOpenOnSplash.equalsIgnoreCase("11")) {
            // The waiting route goes through startCountdown, whose ticks check the network, failed
            // loads and ad availability each second.
            startCountdown(splashCountdownSeconds);
        } else {
            // The fixed-delay route. Its runnable sits on the shared handler so the picker's save
            // button can remove it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToStartApp();
                }
            }, 3000L);
        }
    }

    /**
     * Stores the flag in its own "consentpreff" file, not in "bdcPref". apply writes it in the
     * background.
     */
    void saveConsentDone() {
        SharedPreferences sharedPref = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPref.edit();
        editor2.putBoolean("isDone", true);
        editor2.apply();
    }

    /**
     * Returns false until saveConsentDone has run, including on a first install.
     */
    boolean isConsentDone() {
        SharedPreferences sharedPref = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("isDone", false);
    }

    void checkConsentAndProceed() {
        // Must run before the branch below, which uses privacyDialog, and after loadSettings has
        // settled pubId, which is passed into it.
        createPrivacyDialog(getApplicationContext());
        // The dialog is shown only when consent has not been recorded, the network is up and a_2.r
        // also returns true. In every other case the splash goes straight on to the ad step.
        if (!isConsentDone() && isNetworkAvailable() && a_2.r(getApplicationContext())) {
            privacyDialog.i(new a_2.g_2() {
                @Override
                public void a(boolean isAccept) {
                    // Consent is marked done whatever isAccept holds, so the dialog is not shown
                    // again on later launches.
                    saveConsentDone();
                    a_2.f_2.g.dismiss();
                    showAdThenContinue();
                }
            });
        } else {
            showAdThenContinue();
        }
    }


    void showRemoteSelectDialog() {
        // Cancelable, so the user can close it without saving and the running ad wait then carries
        // on.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.pop_select);
        dialog.setCancelable(true);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rc_Select_Device);
        ImageView save = (ImageView) dialog.findViewById(R.id.save);
        LinearLayout lin = (LinearLayout) dialog.findViewById(R.id.lay_pop);

        dialog.show();

        // Needs at least one selected device type. If none is selected, a toast is shown and the
        // dialog stays open.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean canSave = deviceStatus.isBluRaySelected() || deviceStatus.isDvdSelected() || deviceStatus.isHomeTheaterSelected() || deviceStatus.isSoundBarSelected() || deviceStatus.isTvSelected();
                if (canSave) {

                    deviceStatus.setFirstRun(false);
                    dialog.dismiss();
                    // The start screen opens here, so the ad wait may not open it as well.
                    if (countdown != null) {
                        countdown.cancel();
                    }
                    // A null token removes every pending runnable on this handler, which includes
                    // the 3000 ms delayed start.
                    handler.removeCallbacksAndMessages(null);
                    Intent intent  = new Intent(dratedor_SpleshScreen.this, dratedor_Start_App.class);
                    startActivity(intent);
                    // Unlike goToStartApp, this route finishes the splash activity.
                    finish();

                } else {
                    Toast.makeText(dratedor_SpleshScreen.this, "Select atlist One remote From list!!!... ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rv.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // Set adapter
        DeviceSelectAdapter adapter = new DeviceSelectAdapter(this, deviceTypes, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {


            }

            @Override
            public void onItemChecked(int index, boolean state) {
                // The index is a position in deviceTypes. The device name, not the position,
                // decides which selection changes, so a name outside the switch changes nothing.
                String deviceName = deviceTypes.get(index);

                // Unchecking every item leaves all five selections false, which the save button
                // then refuses.
                switch (deviceName) {
                    case "TV":
                        deviceStatus.setTvSelected(state);
                        break;
                    case "DVDPlayers":
                        deviceStatus.setDvdSelected(state);
                        break;
                    case "BluRayPlayers":
                        deviceStatus.setBluRaySelected(state);
                        break;
                    case "SoundBar":
                        deviceStatus.setSoundBarSelected(state);
                        break;
                    case "HomeTheater":
                        deviceStatus.setHomeTheaterSelected(state);
                        break;
                }
            }
        });

        rv.setAdapter(adapter);

        // Popup size comes from DimensionUtil scaling 767 by 877 reference units.
        lin.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtil.scaleWidth(context, 767), DimensionUtil.scaleHeight(context, 877)));

        // Both sides use scaleWidth, so the save button stays square whatever the screen's aspect
        // ratio. It gets a top and right margin of 10 scaled units and sits at the right edge.
        LinearLayout.LayoutParams loparam2 = new LinearLayout.LayoutParams(DimensionUtil.scaleWidth(context, 100), DimensionUtil.scaleWidth(context, 100));
        loparam2.setMargins(0, DimensionUtil.scaleWidth(context, 10), DimensionUtil.scaleWidth(context, 10), 0);
        loparam2.gravity = Gravity.RIGHT;
        save.setLayoutParams(loparam2);

    }


}
