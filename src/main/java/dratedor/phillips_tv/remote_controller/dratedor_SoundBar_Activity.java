/*
 * Runs a sound-bar infrared remote screen: onCreate loads the button codes for the chosen remote
 * from RemoteDatabaseHelper, picks one IR transmit path from the device maker, OS level and two
 * stored flags, then sizes the views and wires the favorite toggle. Each button handler passes its
 * RemoteButton to sendIrCode, which repeats the same branch choice made in onCreate and sends the
 * code through HtcIrManager, LgIrBlaster, ConsumerIrManager or a reflective "irda" system-service
 * call. onBackPressed shares static counters with ScreenAdHelper and the splash screen to decide
 * whether an interstitial step runs before the activity finishes.
 */
package dratedor.phillips_tv.remote_controller;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ads.AdRequestFactory;
import app.remote.RemoteDatabaseHelper;
import htc.HtcIrManager;
import lg.LgIrBlaster;
import lg.IrBlasterListener;
import m2.h_2;
import m2.j_2;
import m2.m_2;
import app.remote.layout.AudioRemoteLayout;
import app.remote.layout.RemoteButton;
import util.DimensionUtil;

import java.lang.reflect.Method;

public class dratedor_SoundBar_Activity extends androidx.appcompat.app.AppCompatActivity {
    private Context appContext;
    /**
     * Public and static, so other classes can change it; when it equals "0", onBackPressed resets
     * backPressCount on every press, so the ad step is tried each time.
     */
    public static   String adFrequencyFlag = "1" ;
    /**
     * Static, so the count carries over between instances of this screen; onBackPressed tries the
     * ad step only when it is a multiple of 3.
     */
    public static  int  backPressCount = 0;
    ImageView  powerButton, muteButton, volumeDownButton, volumeUpButton, playButton, delayButton, eqButton, auxButton;
    RelativeLayout remoteRound;
    LinearLayout remoteLayout;
    //LG IR Remotes
    private LgIrBlaster lgIrApi;
    /**
     * Built and added to ad_view_container in loadAd.
     */
    h_2 adView;
    private FrameLayout adContainer;
    Object irdaService;
    /**
     * Looked up again by reflection on every send in the fallback branch of sendIrCode.
     */
    Method writeIrsendMethod;
    String remoteName;
    HtcIrManager htcIrApi;
    ConsumerIrManager consumerIr;
    /**
     * Set only by irCallback.onReady after LgIrBlaster is created with that callback.
     */
    boolean irReady;
    AudioRemoteLayout remoteCodes;
    /**
     * Stays false unless the ConsumerIrManager branch in onCreate finds an emitter; while it is
     * false, sendIrCode skips that branch and uses the reflective fallback.
     */
    public boolean hasIrEmitter = false;
    SharedPreferences prefs;
    RemoteDatabaseHelper remoteStore;
    int sdkVersion;
    String manufacturer;
    String osVersion;
    /**
     * Read once in onCreate from preferences "LGIRst" and "LGIRst2"; the same two values steer the
     * transmit branch in both onCreate and sendIrCode.
     */
    boolean lgIrStatus = false;
    boolean lgIrAltStatus = false;

    /**
     * Needs appContext and remoteStore, so onCreate calls it last, after both are assigned and
     * after initViews.
     */
    private void setupFavButton() {
        ImageView favButton = findViewById(R.id.fav_btn);
        ImageView backButton = findViewById(R.id.btn_back);

        LinearLayout toolBar = findViewById(R.id.tool_bar);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(appContext, 1080),
                DimensionUtil.scaleHeight(appContext, 192));
        toolbarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        toolBar.setLayoutParams(toolbarParams);

        // One LayoutParams object is given to both the favorite and back buttons, so a later
        // change to it affects both views.
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(appContext, 55),
                DimensionUtil.scaleHeight(appContext, 55));
        btnParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        favButton.setLayoutParams(btnParams);
        backButton.setLayoutParams(btnParams);
        favButton.setVisibility(View.VISIBLE);

        RequestManager requestmanager = Glide.with(this);

        // favourite_unpress is shown while remoteName is stored as a favorite and favourite_press
        // while it is not; the click handler below keeps that same pairing after each toggle.
        if (remoteStore.hasFavorite(remoteName)) {
            requestmanager.load(R.drawable.favourite_unpress).into(favButton);
        } else {
            requestmanager.load(R.drawable.favourite_press).into(favButton);
        }

        // Reads the stored favorite state again on every click instead of caching it, then removes
        // or adds the "SoundBar" entry and swaps the drawable to match.
        favButton.setOnClickListener(v -> {
            if (remoteStore.hasFavorite(remoteName)) {
                DimensionUtil.removeFavorite(remoteStore, remoteName, "SoundBar");
                Glide.with(this).load(R.drawable.favourite_press).into(favButton);
            } else {
                DimensionUtil.addFavorite(remoteStore, remoteName, "SoundBar");
                Glide.with(this).load(R.drawable.favourite_unpress).into(favButton);
            }
        });
    }

    /**
     * Converts each string to an int in order; an empty input gives an empty array, and any item
     * that is not a plain integer (including an empty piece from ",,") throws
     * NumberFormatException, which the callers in sendIrCode catch. Example: {"9000","4500","560"}
     * gives [9000, 4500, 560].
     */
    private int[] parseIntArray(String[] items) {
        int[] results = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            results[i] = Integer.parseInt(items[i]);
        }
        return results;
    }

    /**
     * Scales by densityDpi divided by the 160 dpi baseline, done in float. Example: at 480 dpi a
     * value of 50 becomes 50 × 3 = 150 pixels.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private m2.f_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts the full display width from pixels to dp and truncates. Example: 1080 px at
        // density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);
        // Get the ad size for this width.
        return m2.f_2.a(this, adWidth);
    }

    /**
     * Each view is passed with fixed width and height values (862×1146 for the layout, 642×203 for
     * the round area, 150×150 per button) to DimensionUtil.setViewSize.
     */
    private void initViews() {
        powerButton = findViewById(R.id.power);
        muteButton = findViewById(R.id.mute);
        volumeDownButton = findViewById(R.id.vol_min);
        volumeUpButton = findViewById(R.id.vol_max);
        playButton = findViewById(R.id.Play);
        delayButton = findViewById(R.id.Delay);
        eqButton = findViewById(R.id.EQ);
        auxButton = findViewById(R.id.aux);
        remoteLayout = findViewById(R.id.remote_lay);
        remoteRound = findViewById(R.id.remote_round);

        DimensionUtil.setViewSize(this, remoteLayout, 862, 1146, false);
        DimensionUtil.setViewSize(this, remoteRound, 642, 203, false);
        DimensionUtil.setViewSize(this, powerButton, 150, 150, false);
        DimensionUtil.setViewSize(this, muteButton, 150, 150, false);
        DimensionUtil.setViewSize(this, volumeDownButton, 150, 150, false);
        DimensionUtil.setViewSize(this, volumeUpButton, 150, 150, false);
        DimensionUtil.setViewSize(this, playButton, 150, 150, false);
        DimensionUtil.setViewSize(this, delayButton, 150, 150, false);
        DimensionUtil.setViewSize(this, eqButton, 150, 150, false);
        DimensionUtil.setViewSize(this, auxButton, 150, 150, false);

    }

    /**
     * Uses findViewById, so it only works after setContentView in onCreate; the ad unit id is read
     * from a static field on dratedor_SpleshScreen.
     */
    private void loadAd() {

        adContainer = findViewById(R.id.ad_view_container);
        adView = new h_2(this);
        adView.setAdUnitId(dratedor_SpleshScreen.remoteSoundbarBanner);
        adContainer.addView(adView);
        m2.f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        View adLayLay = findViewById(R.id.layADs);
        ViewGroup.LayoutParams params = adLayLay.getLayoutParams();
        // Converts the height from the size object into pixels with dpToPx and writes it straight
        // into layADs' existing LayoutParams object, without calling setLayoutParams.
        params.height = (int) dpToPx(adSize.b(), this);
        adView.b(AdRequestFactory.create(this));
    }

    public void AUX(View v) {
        sendIrCode(remoteCodes.aux());
    }

    public void Delay(View v) {
        sendIrCode(remoteCodes.delay());
    }

    public void EQ(View v) {
        sendIrCode(remoteCodes.eq());
    }

    public long lastBackTime = 0;

    /**
     * Ignores presses less than 1000 ms after the last accepted one; lastBackTime is only updated
     * when a press passes. Example: accepted at 5000 ms, a press at 5600 is dropped, one at 6100
     * passes.
     */
    public void GoBack(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastBackTime < 1000) return;
        lastBackTime = now;

        onBackPressed();
    }

    /**
     * All button handlers funnel here; remoteCodes must already be loaded by onCreate, and the
     * transmit objects used below are the ones that onCreate set up.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public void sendIrCode(RemoteButton packet) {

        // Vibrates for 40 ms unless the "vib" preference is false; a missing key counts as true.
        if (prefs.getBoolean("vib", true)) {

            Vibrator vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            vibe.vibrate(40);
        }

        // Branches are checked in order: the HtcIrManager path below Android M, then the
        // LgIrBlaster path, then ConsumerIrManager on KitKat or later with an emitter, else
        // reflection. Since && binds tighter than ||, the LgIrBlaster path is taken whenever
        // lgIrAltStatus is true, whatever the maker or OS level.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //htc
            try {
                // Strips spaces, splits on commas and parses, so "9000, 4500" becomes [9000,
                // 4500]; any parse error or a null htcIrApi lands in the catch and shows a toast.
                String hex = packet.getPattern();
                hex = hex.replaceAll(" ", "");
                String[] pieces = hex.split(",");
                int[] pattern = parseIntArray(pieces);
                int frequency = Integer.parseInt(packet.getFrequency());
                htcIrApi.transmit(frequency, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
            }

        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !lgIrStatus || lgIrAltStatus) {
            //lge
            try {
                // If lgIrApi stayed null in onCreate, transmit throws NullPointerException, which
                // this catch turns into a toast.
                String hex = packet.getPattern();
                hex = hex.replaceAll(" ", "");
                String[] pieces = hex.split(",");
                int[] pattern = parseIntArray(pieces);
                int frequency = Integer.parseInt(packet.getFrequency());
                lgIrApi.transmit(frequency, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
            }

        } else if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            //other phones
            try {
                // Unlike the other branches, a failure here is only logged and no toast is shown.
                String hex = packet.getPattern();
                hex = hex.replaceAll(" ", "");
                String[] pieces = hex.split(",");
                int[] pattern = parseIntArray(pieces);
                int frequency = Integer.parseInt(packet.getFrequency());
                consumerIr.transmit(frequency, pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error transmitting." + e.getMessage());
            }

        } else {
            //samsung
            try {
                // Reached when no earlier branch applies, including devices where
                // ConsumerIrManager reported no emitter. A null service makes getClass throw, and
                // a missing write_irsend method throws NoSuchMethodException; both end in the
                // toast below.
                irdaService = getSystemService("irda");
                Class irdaClass = irdaService.getClass();
                Class[] args = new Class[1];
                args[0] = String.class;
                writeIrsendMethod = irdaClass.getMethod("write_irsend", args);
                // Sends one comma-separated string with the frequency first. Example: frequency
                // "38000" and pattern "9000, 4500" give "38000,9000,4500".
                writeIrsendMethod.invoke(irdaService, packet.getFrequency() + "," + packet.getPattern().replaceAll(" ", ""));

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Samsung IR ", "Error IR transmitting...");
                Toast.makeText(getApplicationContext(), "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void Mute(View v) {
        sendIrCode(remoteCodes.mute());
    }

    public void Play(View v) {
        sendIrCode(remoteCodes.play());
    }

    public void Power(View v) {
        sendIrCode(remoteCodes.power());
    }

    public void Volume_Down(View v) {
        sendIrCode(remoteCodes.volumeDown());
    }

    public void Volume_Up(View v) {
        sendIrCode(remoteCodes.volumeUp());
    }

    /**
     * Passed to LgIrBlaster.create in onCreate; only onReady does anything, and it sets irReady.
     */
    public IrBlasterListener irCallback = new IrBlasterListener() {

        @Override
        public void onModelChanged(int model) {
        }

        @Override
        public void onKeyEvent(int keyCode) {
        }

        @Override
        public void onReady() {
            Log.d("IR", "dratedor_IRBlaster is really ready");
            irReady = true;
        }
    };


    /**
     * The order here matters: setContentView before loadAd and initViews, since both look up
     * views, and remoteStore, remoteCodes, appContext and the transmit objects before
     * setupFavButton and any button press.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dratedor__sound_bar);

        m_2.a(this, new s2.c_2() {
            @Override
            public void a(s2.b_2 status) {
            }
        });

        // Runs before remoteStore and the transmit objects exist, but loadAd needs neither of
        // them.
        loadAd();
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        remoteStore = new RemoteDatabaseHelper(this);
        Intent in = getIntent();
        prefs = getSharedPreferences("spwremote", MODE_PRIVATE);
        remoteName = prefs.getString("ACRemote", "Den  tv");
        // Replaces the value just read from "ACRemote"; if the intent has no "acname" extra,
        // getStringExtra returns null and that null is what loadAudioRemote and the favorite
        // lookups receive.
        remoteName = in.getStringExtra("acname");

        if (prefs.getBoolean("port1", false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Loaded once per activity instance; every button handler reads its codes from this
        // object.
        remoteCodes = remoteStore.loadAudioRemote(getResources().getString(R.string.brand), remoteName);
        lgIrStatus = prefs.getBoolean("LGIRst", false);
        lgIrAltStatus = prefs.getBoolean("LGIRst2", false);
        // Must be set before setupFavButton, which passes it to DimensionUtil.scaleWidth and
        // scaleHeight.
        appContext = this;
        sdkVersion = Build.VERSION.SDK_INT;
        manufacturer = android.os.Build.MANUFACTURER;

        // Uses the same conditions as sendIrCode, so the object created here is the one that
        // method later uses. If HtcIrManager.getInstance or start throws, htcIrApi may stay null
        // and each send fails into its catch.
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                htcIrApi = HtcIrManager.getInstance(getApplicationContext());
                htcIrApi.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !lgIrStatus || lgIrAltStatus) {
            // Reset to null first so a failed support check leaves it null, which triggers the
            // toast below.
            lgIrApi = null;
            if (LgIrBlaster.isSupported(this)) {
                lgIrApi = LgIrBlaster.create(this, irCallback);
            }
            if (lgIrApi == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }

        } else {
            if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                // Only attempted on KitKat or later; on older versions hasIrEmitter stays false
                // and every send falls through to the reflective branch.
                consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                if (consumerIr != null) {
                    hasIrEmitter = consumerIr.hasIrEmitter();
                }

                // Warns once at startup; sends still go through the reflective fallback
                // afterwards.
                if (!hasIrEmitter) {
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf(sdkVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website."
                            , Toast.LENGTH_SHORT).show();
                }
            }
            osVersion = android.os.Build.VERSION.RELEASE;
            prefs.getBoolean("IRst", false);
            if (osVersion.equals("4.4.3") || osVersion.equals("4.4.4")) {

            }
        }

        // initViews runs before setupFavButton, and both run after every field that setupFavButton
        // reads has been assigned.
        initViews();
        setupFavButton();
    }

    /**
     * Decides whether this back press finishes at once or first goes through one of three ad paths
     * that finish from their callbacks. backNow is cleared whenever an ad path is entered, and set
     * again only by the catch.
     */
    @Override
    public void onBackPressed() {
        boolean backNow = true;
        // With the flag at "0", the count is always 0 here, so 0 % 3 == 0 holds on every press.
        if (adFrequencyFlag.equalsIgnoreCase("0")){
            backPressCount = 0;
        }
        // With the flag at "1", presses counted 0, 3, 6 and so on try the ad path and the others
        // finish at once; any non-zero dratedor_SpleshScreen.splashStep skips the ad path
        // entirely.
        if (backPressCount % 3 == 0 && dratedor_SpleshScreen.splashStep == 0) {
            try {
                backNow = false;
                // First path: a cached ScreenAdHelper.interstitialAd exists and the unit id is not
                // "11". MyApplication.adSuppressed is set true here and set back to false in each
                // callback that finishes the activity.
                if (ScreenAdHelper.interstitialAd != null
                        && !dratedor_SpleshScreen.fullscreenSoundbarBack.equalsIgnoreCase("11")) {
                    MyApplication.adSuppressed = true;
                    // The callback given to b clears the cached ad in e, and in b and c triggers a
                    // reload and finishes the activity; only b increments adShowCount.
                    ScreenAdHelper.interstitialAd.b(new j_2() {
                        @Override
                        public void e() {
                            ScreenAdHelper.interstitialAd = null;
                        }

                        @Override
                        public void b() {
                            MyApplication.adSuppressed = false;
                            ScreenAdHelper.adShowCount++;
                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                            dratedor_SoundBar_Activity.this.finish();
                        }

                        @Override
                        public void c(m2.a_2 adError) {
                            MyApplication.adSuppressed = false;
                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                            dratedor_SoundBar_Activity.this.finish();
                        }
                    });

                    long now = SystemClock.elapsedRealtime();
                    // Frequency cap: once showIntervalMillis has passed since lastShowTime, the
                    // count resets to 0 and d is called; inside the interval, d is called only
                    // while adShowCount is below maxShowCount. Example with a cap of 3: counts 0,
                    // 1 and 2 call d, and 3 finishes at once.
                    if (now - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                        // New interval → reset and show
                        ScreenAdHelper.adShowCount = 0;
                        ScreenAdHelper.lastShowTime = now;
                        ScreenAdHelper.interstitialAd.d(this);

                    } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                        // Still under limit → show
                        ScreenAdHelper.interstitialAd.d(this);

                    } else {
                        // Cap reached: nothing is called on the ad, so this branch resets the
                        // flag, reloads and finishes on its own.
                        MyApplication.adSuppressed = false;
                        ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                        dratedor_SoundBar_Activity.this.finish();
                    }
                } else if (!dratedor_SpleshScreen.fullscreenSoundbarBack.equalsIgnoreCase("11")
                        && dratedor_SpleshScreen.adsLoadingFlgAll.equalsIgnoreCase("1")) {
                    // Prepare and show a progress dialog for ad loading
                    ProgressDialog dialog = new ProgressDialog(this);
                    // Not cancelable, so the user cannot dismiss the wait dialog while the ad
                    // request runs.
                    dialog.setCancelable(false);
                    dialog.setMessage("Please Wait...");

                    long now = SystemClock.elapsedRealtime(); // Gets time since device boot

                    // Show dialog if allowed by frequency capping logic
                    if (now - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis
                            || ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                        // The dialog appears if either cap condition holds, while the load
                        // callback below rechecks the cap on its own and may still finish without
                        // calling d.
                        dialog.show();
                    }

                    // Load a new interstitial ad with a listener
                    w2.a_2.a(
                            this, // Context
                            dratedor_SpleshScreen.fullscreenSoundbarBack, // Ad Unit ID
                            AdRequestFactory.create(this), // Ad request
                            new w2.b_2() {

                                // Second path, a fresh ad request for the sound-bar unit id:
                                // installs the same style of finish-and-reload callback on the
                                // loaded ad, but its e does nothing, because this ad is never
                                // stored in ScreenAdHelper.interstitialAd.
                                @Override
                                public void b(w2.a_2 ad) {
                                    // Set behavior after ad is dismissed or fails to show
                                    ad.b(new j_2() {
                                        @Override
                                        public void e() {
                                        }

                                        @Override
                                        public void b() {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.adShowCount++; // Increment ad show count

                                            // Preload next ad
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());

                                            // Finish activity
                                            dratedor_SoundBar_Activity.this.finish();
                                        }

                                        @Override
                                        public void c(m2.a_2 adError) {
                                            MyApplication.adSuppressed = false;

                                            // Preload next ad
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());

                                            // Finish activity
                                            dratedor_SoundBar_Activity.this.finish();
                                        }
                                    });

                                    // Set before the cap check; the cap-reached branch below sets
                                    // it back to false at once.
                                    MyApplication.adSuppressed = true;

                                    // Show or suppress based on timing and frequency cap
                                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
                                        // Inside the interval with the cap reached, the loaded ad
                                        // is dropped and the activity finishes; otherwise d is
                                        // called and finishing waits for the ad's callbacks.
                                        if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                            MyApplication.adSuppressed = false;
                                            // Preload next ad
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());

                                            // Finish activity
                                            dratedor_SoundBar_Activity.this.finish();
                                        } else {
                                            ad.d(dratedor_SoundBar_Activity.this);
                                        }
                                    } else {
                                        // Interval elapsed: the count restarts from 0 and the
                                        // window starts now.
                                        ScreenAdHelper.adShowCount = 0;
                                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                        ad.d(dratedor_SoundBar_Activity.this);
                                    }

                                    // Dismiss progress dialog
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }

                                // Load failure: hides the dialog, requests a new ad and finishes,
                                // so the back press still closes the screen.
                                @Override
                                public void a(m2.k_2 adError) {
                                    // Dismiss dialog if ad failed to load
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // Load next ad
                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());

                                    dratedor_SoundBar_Activity.this.finish();
                                }
                            });
                } else {
                    // No ad available/loaded → prepare a new one for next time
                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                    // Finish activity
                    dratedor_SoundBar_Activity.this.finish();
                }

            }
            catch (Exception ex) {
                // Any exception in the ad paths restores backNow, so the activity still finishes
                // below.
                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                backNow = true;
            }
        }

        // True for presses that skip the ad path and after a caught exception; in the ad paths,
        // finishing happens in the callbacks instead.
        if (backNow) {
            dratedor_SoundBar_Activity.this.finish();
        }
        // Counts every call, including ones that finished the activity, so the modulo-3 spacing
        // runs across all back presses on this screen.
        backPressCount = backPressCount + 1;
    }

}
