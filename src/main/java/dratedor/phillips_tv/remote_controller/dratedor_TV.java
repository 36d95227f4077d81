/*
 * Shows one TV remote as a full-screen grid of image buttons and sends the infrared pattern stored
 * for a button when it is tapped. onCreate sets the layout, starts the banner, loads the remote's
 * codes from RemoteDatabaseHelper by brand and name, and picks an IR back end from the
 * manufacturer, the SDK level and stored preferences. It then binds, sizes and decorates the
 * buttons, in that order. Each tap goes through sendCommand into transmitCommand, which re-tests
 * the same conditions so it uses the back end prepared in onCreate. Leaving goes through
 * onBackPressed, which may show an interstitial first and relies on static counters and timestamps
 * shared with ScreenAdHelper and dratedor_SpleshScreen.
 */
package dratedor.phillips_tv.remote_controller;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import ads.AdRequestFactory;

import app.remote.RemoteDatabaseHelper;

import htc.HtcIrManager;

import java.lang.reflect.Method;

import lg.IrBlasterListener;
import lg.LgIrBlaster;

import m2.h_2;

import app.remote.layout.RemoteButton;
import app.remote.layout.TvRemoteLayout;

import util.DimensionUtil;

import androidx.core.content.res.ResourcesCompat;

public class dratedor_TV extends Activity {
    /**
     * Static, so it outlives each instance; when it equals "0" (any case), onBackPressed resets
     * backPressCount on every call, so every back press enters the ad branch.
     */
    public static String backPressFlag = "1";
    /**
     * Static count of back presses handled by onBackPressed across all instances of this screen;
     * the ad branch runs only when it is a multiple of 3, e.g. on the 1st, 4th and 7th press.
     */
    public static int backPressCount = 0;
    /**
     * Filled only by the reflective fallback in transmitCommand, which looks both up again on
     * every send.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Set only in the ConsumerIrManager branch of onCreate, and transmitCommand uses that manager
     * only while it is true; it stays false on the HTC and LG paths and below KitKat.
     */
    public boolean irEmitter = false;
    RemoteDatabaseHelper store;
    /**
     * Holds the frequency and pattern of every button for the remote picked in onCreate; each
     * click listener reads its RemoteButton from here at tap time.
     */
    TvRemoteLayout remoteCommands;
    ImageView zeroBtn, oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn, sixBtn, sevenBtn, eightBtn, nineBtn, powerBtn, okBtn, muteBtn, avBtn, menuBtn, exitBtn;
    ImageView upArrowBtn, downArrowBtn, leftArrowBtn, rightArrowBtn, volPlusBtn, volMinusBtn, chPlusBtn, chMinusBtn, redBtn, greenBtn, blueBtn, yellowBtn, backBtn;
    ImageView playBtn, stopBtn, forwardBtn, backwardBtn, btnBack;
    String releaseVersion;

    String manufacturer;
    SharedPreferences prefs;
    String remoteName;
    LinearLayout mainRemoteLayout, roundLayout, channelLayout, volumeLayout;
    /**
     * Display size in pixels, read in onCreate before layoutViews scales everything against a 1080
     * by 1920 reference.
     */
    int screenHeight, screenWidth;

    int sdkInt;

    ConsumerIrManager irManager;
    HtcIrManager htcIr;
    /**
     * lgIrSetting, read from "LGIRst", keeps a matching LG device off the LgIrBlaster path;
     * lgIrSetting2, from "LGIRst2", forces that path on any device. Both are read in onCreate and
     * tested again in transmitCommand.
     */
    boolean lgIrSetting, lgIrSetting2;
    h_2 adView;
    private FrameLayout adContainer;
    private LgIrBlaster lgIr;
    boolean irReady;
    /**
     * Passed to LgIrBlaster.create; only onReady acts, setting irReady, while model and key events
     * are ignored.
     */
    public IrBlasterListener irListener = new IrBlasterListener() {
        @Override
        public void onReady() {
            Log.d("IR", "dratedor_IRBlaster is really ready");
            irReady = true;
        }

        @Override
        public void onModelChanged(int model) {
        }

        @Override
        public void onKeyEvent(int keyCode) {
        }
    };
    /**
     * Set to this activity in onCreate before initFavourite reads it for DimensionUtil scaling.
     */
    private Context appContext;

    /**
     * Turns the comma-split pattern into the int array the IR APIs take, keeping the order; a
     * blank or non-numeric entry makes Integer.parseInt throw NumberFormatException, which the
     * calling branch of transmitCommand catches.
     */
    private int[] parseIntArray(String[] irCodeArray)
    {
        int[] irCode = new int[irCodeArray.length];

        for (int i = 0; i < irCodeArray.length; ++i)
            irCode[i] = Integer.parseInt(irCodeArray[i]);

        return irCode;
    }

    // Convert dp to pixel
    public static float dpToPx(float dp, Context context) {
        // densityDpi divided by the 160 dpi baseline gives the scale factor, e.g. a 480 dpi screen
        // gives 3, so 50 dp becomes 150 px.
        float density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return dp * density;
    }
    /**
     * Converts the display width from pixels to dp and hands it to m2.f_2.a; initAds passes the
     * result to setAdSize.
     */
    private m2.f_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad
        // width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates to whole dp, e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        // Get the ad size for this width and return it for setting on the ad view.
        return m2.f_2.a(this, adWidth);
    }
    /**
     * Elapsed-realtime stamp of the last GoBack call that was accepted; starting at 0 lets the
     * first call through.
     */
    public long lastClickTime = 0;
    /**
     * Shows the favourite toggle, paints it from the stored favourite state and sizes the toolbar;
     * it needs store, remoteName, appContext and btnBack set first, which onCreate ensures by
     * calling it last.
     */
    private void initFavourite() {
        ImageView favouritesBtn = findViewById(R.id.fav_btn);
        TextView topBar = findViewById(R.id.topbar_text);
        LinearLayout toolBar = findViewById(R.id.tool_bar);

        topBar.setTypeface(ResourcesCompat.getFont(this, R.font.montserratalternatesmedium));

        favouritesBtn.setVisibility(View.VISIBLE);

        // The icon follows the database state at setup, so a remote already marked favourite opens
        // with the pressed icon.
        if (!store.isFavorite(remoteName)) {
            Glide.with(this).load(R.drawable.favourite_unpress).into(favouritesBtn);
        } else {
            Glide.with(this).load(R.drawable.favourite_press).into(favouritesBtn);
        }

        favouritesBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // State is read from the store again on each click rather than cached, so the
                // toggle follows the database; each click adds or removes the remote under the
                // "TV" type and swaps the icon to match.
                if (!store.isFavorite(remoteName)) {
                    DimensionUtil.addFavorite(store, remoteName, "TV");

                    Glide.with(dratedor_TV.this).load(R.drawable.favourite_press).into(favouritesBtn);
                } else {
                    DimensionUtil.removeFavorite(store, remoteName, "TV");

                    Glide.with(dratedor_TV.this).load(R.drawable.favourite_unpress).into(favouritesBtn);
                }
            }
        });


        // Toolbar sized from 1080 by 192 reference units through DimensionUtil.
        toolBar.setLayoutParams(new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(appContext,1080),
                DimensionUtil.scaleHeight(appContext,192)
        ));

        // One 55 by 55 params object is shared by the back arrow and the favourite button; because
        // this runs after layoutViews, it replaces the 30 by 52 size set there for btnBack.
        RelativeLayout.LayoutParams toolBarParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(appContext,55),
                DimensionUtil.scaleHeight(appContext,55)
        );

        toolBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        btnBack.setLayoutParams(toolBarParams);
        favouritesBtn.setLayoutParams(toolBarParams);
    }
    /**
     * Needs setContentView done, since it looks up the container and the layADs view; creates the
     * h_2 view, gives it the splash screen's unit id, adds it to the container and requests
     * content built by AdRequestFactory.
     */
    private void initAds() {
        adContainer = findViewById(R.id.ad_view_container);
        adView = new h_2(this);
        adView.setAdUnitId(dratedor_SpleshScreen.adUnitId);
        adContainer.addView(adView);
        m2.f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        View layADs = findViewById(R.id.layADs);
        ViewGroup.LayoutParams params = layADs.getLayoutParams();
        // The size object's b() value is treated as dp and converted to pixels for the layADs
        // params height.
        params.height = (int) dpToPx(adSize.b(), this);
        adView.b(AdRequestFactory.create(this));
    }
    /**
     * Looks up every view that layoutViews and initFavourite use, so it must run before both; each
     * button listener passes one RemoteButton from remoteCommands to sendCommand.
     */
    private void bindButtons() {
        btnBack = (ImageView) findViewById(R.id.btn_back);
        mainRemoteLayout = (LinearLayout) findViewById(R.id.main_remote);

        zeroBtn = (ImageView) findViewById(R.id.zero);
        oneBtn = (ImageView) findViewById(R.id.one);
        twoBtn = (ImageView) findViewById(R.id.two);
        threeBtn = (ImageView) findViewById(R.id.three);
        fourBtn = (ImageView) findViewById(R.id.four);
        fiveBtn = (ImageView) findViewById(R.id.five);
        sixBtn = (ImageView) findViewById(R.id.six);
        sevenBtn = (ImageView) findViewById(R.id.seven);
        eightBtn = (ImageView) findViewById(R.id.eight);
        nineBtn = (ImageView) findViewById(R.id.nine);


        powerBtn = (ImageView) findViewById(R.id.power);
        okBtn = (ImageView) findViewById(R.id.ok);
        muteBtn = (ImageView) findViewById(R.id.mute);
        avBtn = (ImageView) findViewById(R.id.av);
        menuBtn = (ImageView) findViewById(R.id.menu);
        exitBtn = (ImageView) findViewById(R.id.exit);
        upArrowBtn = (ImageView) findViewById(R.id.up_arrow);
        downArrowBtn = (ImageView) findViewById(R.id.down_arrow);
        rightArrowBtn = (ImageView) findViewById(R.id.right_arrow);
        leftArrowBtn = (ImageView) findViewById(R.id.left_arrow);
        roundLayout = (LinearLayout) findViewById(R.id.round);


        channelLayout = (LinearLayout) findViewById(R.id.ch_lay);
        volumeLayout = (LinearLayout) findViewById(R.id.vl_lay);

        volPlusBtn = (ImageView) findViewById(R.id.vol_plus);
        volMinusBtn = (ImageView) findViewById(R.id.vol_minus);
        chMinusBtn = (ImageView) findViewById(R.id.ch_minus);
        chPlusBtn = (ImageView) findViewById(R.id.ch_plus);
        redBtn = (ImageView) findViewById(R.id.red);
        greenBtn = (ImageView) findViewById(R.id.green);
        blueBtn = (ImageView) findViewById(R.id.blue);
        yellowBtn = (ImageView) findViewById(R.id.yellow);
        backBtn = (ImageView) findViewById(R.id.back);
        playBtn = (ImageView) findViewById(R.id.play);
        stopBtn = (ImageView) findViewById(R.id.stop);
        forwardBtn = (ImageView) findViewById(R.id.forward);
        backwardBtn = (ImageView) findViewById(R.id.backward);

        // The toolbar arrow leaves the screen through onBackPressed, unlike backBtn further down,
        // which sends the remote's back code.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        zeroBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getZero());
            }
        });

        oneBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getOne());
            }
        });

        twoBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getTwo());
            }
        });
        threeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getThree());
            }
        });

        fourBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getFour());
            }
        });
        fiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getFive());
            }
        });
        sixBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getSix());
            }
        });
        sevenBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getSeven());
            }
        });
        eightBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getEight());
            }
        });
        nineBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getNine());
            }
        });
        powerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getPower());
            }
        });
        muteBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getMute());
            }
        });
        // The AV button sends the stored input-select code.
        avBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getInput());
            }
        });
        menuBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getMenu());
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getExit());
            }
        });

        volPlusBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getVolumeUp());
            }
        });

        volMinusBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getVolumeDown());
            }
        });
        chPlusBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getChannelUp());
            }
        });
        chMinusBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getChannelDown());
            }
        });
        upArrowBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getUp());
            }
        });
        downArrowBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getDown());
            }
        });
        rightArrowBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getRight());
            }
        });
        leftArrowBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getLeft());
            }
        });
        redBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getRed());
            }
        });
        greenBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getGreen());
            }
        });
        yellowBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getYellow());
            }
        });
        blueBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getBlue());
            }
        });
        // Sends the TV's own back code over IR rather than navigating.
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getBack());
            }
        });
        playBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getPlay());
            }
        });
        stopBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getStop());
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getOk());
            }
        });

        backwardBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getBackward());
            }
        });

        forwardBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCommand(remoteCommands.getForward());
            }
        });
    }

    /**
     * Debounced back navigation: a call less than 1000 ms after the last accepted one is dropped.
     * E.g. accepted at 5000 ms, a call at 5600 returns, and one at 6200 goes through and stamps
     * 6200.
     */
    public void GoBack(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        onBackPressed(); // Call the back navigation
    }
    /**
     * Scales every button from 1080 by 1920 reference units to the real screen; multiplication
     * comes before integer division so truncation happens once, e.g. width 862 on a 720 px screen
     * gives 862*720/1080 = 574.
     */
    private void layoutViews() {
        // The main panel height uses 2599 of 1920 reference units, so it is taller than the
        // screen; on a 1280 px high screen it is 2599*1280/1920 = 1732 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(862 * screenWidth / 1080, 2599 * screenHeight / 1920);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainRemoteLayout.setLayoutParams(params);

        // Both sides use screenWidth, so round icons stay square whatever the aspect ratio; power
        // is 150 units, e.g. 100 px at 720 px width.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(150 * screenWidth / 1080, 150 * screenWidth / 1080);
        powerBtn.setLayoutParams(params3);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(100 * screenWidth / 1080, 100 * screenWidth / 1080);
        muteBtn.setLayoutParams(params2);


        // One params object is shared by all ten digit buttons, with width from screenWidth and
        // height from screenHeight.
        RelativeLayout.LayoutParams numLayoutParams = new RelativeLayout.LayoutParams(178 * screenWidth / 1080, 100 * screenHeight / 1920);

        zeroBtn.setLayoutParams(numLayoutParams);
        oneBtn.setLayoutParams(numLayoutParams);
        twoBtn.setLayoutParams(numLayoutParams);
        threeBtn.setLayoutParams(numLayoutParams);
        fourBtn.setLayoutParams(numLayoutParams);
        fiveBtn.setLayoutParams(numLayoutParams);
        sixBtn.setLayoutParams(numLayoutParams);
        sevenBtn.setLayoutParams(numLayoutParams);
        eightBtn.setLayoutParams(numLayoutParams);
        nineBtn.setLayoutParams(numLayoutParams);


        RelativeLayout.LayoutParams numLayoutParams2 = new RelativeLayout.LayoutParams(135 * screenWidth / 1080, 188 * screenHeight / 1920);
        // menu_ is a separate view from menuBtn; it and exit share 135 by 188 units, while menuBtn
        // and avBtn below get 178 by 100.
        findViewById(R.id.menu_).setLayoutParams(numLayoutParams2);
        exitBtn.setLayoutParams(numLayoutParams2);


        RelativeLayout.LayoutParams numLayoutParams3 = new RelativeLayout.LayoutParams(178 * screenWidth / 1080, 100 * screenHeight / 1920);

        menuBtn.setLayoutParams(numLayoutParams3);
        avBtn.setLayoutParams(numLayoutParams3);


        // OK and the arrows are centred in their parents so the directional pad stays symmetric;
        // the arrows use 60 units, about 40 px at 720 px width.
        RelativeLayout.LayoutParams okViewparams = new RelativeLayout.LayoutParams(130 * screenWidth / 1080, 130 * screenWidth / 1080);
        okViewparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        okBtn.setLayoutParams(okViewparams);

        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(60 * screenWidth / 1080, 60 * screenWidth / 1080);
        arrowLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        downArrowBtn.setLayoutParams(arrowLayoutParams);
        upArrowBtn.setLayoutParams(arrowLayoutParams);

        RelativeLayout.LayoutParams horizontalArrowLayoutParams = new RelativeLayout.LayoutParams(60 * screenWidth / 1080, 60 * screenWidth / 1080);
        horizontalArrowLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftArrowBtn.setLayoutParams(horizontalArrowLayoutParams);
        rightArrowBtn.setLayoutParams(horizontalArrowLayoutParams);

        // The round pad is square at 495 width units and uses LinearLayout params to match the
        // parent type these params target.
        LinearLayout.LayoutParams roundLayoutParams = new LinearLayout.LayoutParams(495 * screenWidth / 1080, 495 * screenWidth / 1080);
        roundLayout.setLayoutParams(roundLayoutParams);

        RelativeLayout.LayoutParams topNavigationBtn = new RelativeLayout.LayoutParams(30 * screenWidth / 1080, 52 * screenHeight / 1920);
        topNavigationBtn.addRule(RelativeLayout.CENTER_IN_PARENT);
        btnBack.setLayoutParams(topNavigationBtn);

        LinearLayout.LayoutParams chVolLayoutParams = new LinearLayout.LayoutParams(113 * screenWidth / 1080, 310 * screenHeight / 1920);
        // The same params object and margins go to both the channel and volume columns: 20 width
        // units on the left and right.
        chVolLayoutParams.setMargins(20 * screenWidth / 1080, 0, 20 * screenWidth / 1080, 0);

        channelLayout.setLayoutParams(chVolLayoutParams);
        volumeLayout.setLayoutParams(chVolLayoutParams);

        RelativeLayout.LayoutParams chVlsIconsParams = new RelativeLayout.LayoutParams(130 * screenWidth / 1080, 130 * screenWidth / 1080);
        chVlsIconsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        chPlusBtn.setLayoutParams(chVlsIconsParams);
        chMinusBtn.setLayoutParams(chVlsIconsParams);
        volPlusBtn.setLayoutParams(chVlsIconsParams);
        volMinusBtn.setLayoutParams(chVlsIconsParams);

        // Colour keys share a 140 by 140 square.
        RelativeLayout.LayoutParams rbgyIconsParams = new RelativeLayout.LayoutParams(140 * screenWidth / 1080, 140 * screenWidth / 1080);
        redBtn.setLayoutParams(rbgyIconsParams);
        greenBtn.setLayoutParams(rbgyIconsParams);
        blueBtn.setLayoutParams(rbgyIconsParams);
        yellowBtn.setLayoutParams(rbgyIconsParams);

        RelativeLayout.LayoutParams exitParams = new RelativeLayout.LayoutParams(188 * screenWidth / 1080, 188 * screenHeight / 1920);
        exitParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        backBtn.setLayoutParams(exitParams);


        RelativeLayout.LayoutParams mediaButtombras = new RelativeLayout.LayoutParams(169 * screenWidth / 1080, 107 * screenHeight / 1920);
        playBtn.setLayoutParams(mediaButtombras);
        stopBtn.setLayoutParams(mediaButtombras);
        backwardBtn.setLayoutParams(mediaButtombras);
        forwardBtn.setLayoutParams(mediaButtombras);
    }

    /**
     * Order matters here: the layout must be set before initAds and bindButtons look up views,
     * store must exist before loadTvRemote and initFavourite, and the IR branch chosen here must
     * match the one transmitCommand takes later.
     */
    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole remote screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_act_ac_gui);
        appContext = this;
        initAds();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        store = new RemoteDatabaseHelper(this);
        Intent intent = getIntent(); //get the intent.
        prefs = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        remoteName = prefs.getString("ACRemote", "Den  tv");
        // The name comes from the "acname" extra of the launching intent and is the key for both
        // loadTvRemote and the favourites store.
        remoteName = intent.getStringExtra("acname");
        // A stored "port1" of true forces portrait orientation.
        boolean isOrientaionLocked = prefs.getBoolean("port1", false);
        if (isOrientaionLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Codes are looked up by the brand string resource plus the remote name.
        remoteCommands = store.loadTvRemote(getResources().getString(R.string.brand), remoteName);
        lgIrSetting = prefs.getBoolean("LGIRst", false);
        lgIrSetting2 = prefs.getBoolean("LGIRst2", false);

        sdkInt = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;


        // HTC devices below Android M use HtcIrManager, started once here; if getInstance or start
        // throws, a long toast is shown, and later sends end in transmitCommand's catch if htcIr
        // was never set.
        if (("HTC").equals(manufacturer) && sdkInt < Build.VERSION_CODES.M)
        {
            try
            {
                htcIr = HtcIrManager.getInstance(getApplicationContext());
                htcIr.start();
            }
            catch (Exception e)
            {
                Log.e("IR", "Error HTC IR API 19.");
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Error HTC IR"
                                + "...Your HTC has IR blaster? Visit the support website.",
                        Toast.LENGTH_LONG);
                toast.show();
            }
        }
        else if ((manufacturer.equalsIgnoreCase("lge") && sdkInt < Build.VERSION_CODES.M && !lgIrSetting)
                || lgIrSetting2)
        {
            // This branch is reached for "lge" below M unless lgIrSetting opts out, or on any
            // device when lgIrSetting2 is true; lgIr is cleared first so a failed support check
            // leaves it null and triggers the toast below.
            lgIr = null;

            if (LgIrBlaster.isSupported(this))
            {
                lgIr = LgIrBlaster.create(this,
                        irListener);
            }

            if (lgIr == null)
            {
                Log.e("IR", "No IR Blaster in this device");
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Error LG IR"
                                + "...Your LG has IR blaster? Visit the support website.",
                        Toast.LENGTH_LONG);
                toast.show();
            }
        }
        else
        {
            // Default path: ConsumerIrManager from KitKat on, where hasIrEmitter sets irEmitter
            // and a short toast warns when it is false. Below KitKat nothing is prepared and
            // transmitCommand falls back to reflection.
            if (sdkInt >= Build.VERSION_CODES.KITKAT)
            {
                irManager = (ConsumerIrManager) this
                        .getSystemService(CONSUMER_IR_SERVICE);

                // When getSystemService returns null, irEmitter stays false and the warning toast
                // follows.
                if (irManager != null)
                {
                    irEmitter = irManager.hasIrEmitter();
                }

                if (!irEmitter)
                {
                    Toast.makeText(
                            this.getApplicationContext(),
                            "API: " + sdkInt + ", O.S: Android 4.4.2 or higher."
                                    + "\nMaybe your phone or tablet has not IR emitter."
                                    + "Visit the support website.", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            releaseVersion = Build.VERSION.RELEASE;

            prefs.getBoolean("IRst", false);
        }

        // bindButtons fills the view fields that layoutViews and initFavourite then use, so these
        // three calls must keep this order.
        bindButtons();
        layoutViews();
        initFavourite();
    }

    /**
     * Any exception thrown inside transmitCommand is printed and dropped, so a failed send does
     * not escape the click handler.
     */
    public void sendCommand(RemoteButton keyAddress) {
        try {
            transmitCommand(keyAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates, then sends the key's frequency and pattern through the first back end whose
     * condition holds, tested in the same order and with the same conditions as in onCreate.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public void transmitCommand(RemoteButton key) {

        // "vib" defaults to true, so feedback stays on until the preference is stored as false;
        // each press vibrates for 40 ms.
        if (prefs.getBoolean("vib", true)) {
            Vibrator v = (android.os.Vibrator) this
                    .getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(40);
        }

        // HTC below M uses the htcIr started in onCreate.
        if (("HTC").equals(manufacturer) && sdkInt < Build.VERSION_CODES.M)
        {
            try
            {
                // Parsing is the same in the first three branches, e.g. frequency "38000" and
                // pattern "9000, 4500, 560" become carrier 38000 and {9000, 4500, 560} after
                // spaces are stripped and the string is split on commas.
                int carrier = Integer.parseInt(key.getFrequency());
                String irData = key.getPattern();
                irData = irData.replaceAll(" ", "");
                String[] irDataArray = irData.split(",");
                int[] irCode = parseIntArray(irDataArray);

                htcIr.transmit(carrier, irCode);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Error HTC IR transmitting."
                                + "Your HTC has IR blaster ?", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        else if ((manufacturer.equalsIgnoreCase("lge") && sdkInt < Build.VERSION_CODES.M && !lgIrSetting)
                || lgIrSetting2)
        {
            try
            {
                int carrier = Integer.parseInt(key.getFrequency());
                String irData = key.getPattern();
                irData = irData.replaceAll(" ", "");
                String[] irDataArray = irData.split(",");
                int[] irCode = parseIntArray(irDataArray);

                // lgIr is null when setup failed in onCreate; the resulting exception is caught
                // below and reported with a toast.
                lgIr.transmit(carrier, irCode);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Error LG IR transmitting...",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        else if (sdkInt >= Build.VERSION_CODES.KITKAT && irEmitter)
        {
            // Used only when onCreate found an emitter; failures here are logged without a toast.
            try
            {
                int carrier = Integer.parseInt(key.getFrequency());
                String irData = key.getPattern();
                irData = irData.replaceAll(" ", "");
                String[] irDataArray = irData.split(",");
                int[] irCode = parseIntArray(irDataArray);

                irManager.transmit(carrier, irCode);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(" IR ", "Error transmitting." + e.getMessage());
            }
        }
        else {
            try
            {
                // Last resort when no other back end applies: looks up the "irda" system service
                // and calls its write_irsend method by reflection with one string, the frequency
                // and pattern joined by a comma with spaces removed, e.g. "38000,9000,4500,560". A
                // missing service or method throws and ends in the toast below.
                irdaService = getSystemService("irda");
                Class<?> irdaClass = irdaService.getClass();
                irsendMethod = irdaClass.getMethod("write_irsend", String.class);
                irsendMethod.invoke(irdaService, key.getFrequency() + "," + key.getPattern().replaceAll(" ", ""));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("Samsung IR ", "Error IR transmitting...");
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Error transmitting IR signal... Your phone or "
                                + "tablet has IR ?",
                        Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }


    /**
     * Shows a full-screen ad on some back presses before finishing; while an ad is shown,
     * finishing is left to its callbacks, and the other outcomes finish at once.
     */
    @Override
    public void onBackPressed() {
        if (backPressFlag.equalsIgnoreCase("0")) {
            backPressCount = 0;
        }

        // The ad branch runs on every third press counting from zero, and only when
        // dratedor_SpleshScreen.splashStep is 0; otherwise the screen just finishes.
        if (backPressCount % 3 == 0 && dratedor_SpleshScreen.splashStep == 0) {
            try {
                // The cached ScreenAdHelper.interstitialAd is used when present and
                // fullscreenTvBack is not "11"; otherwise a new one is loaded below.
                if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenTvBack.equalsIgnoreCase("11")) {
                    // adSuppressed is raised before showing and lowered in the b and c callbacks,
                    // both of which finish the activity, or at the cap below.
                    MyApplication.adSuppressed = true;
                    ScreenAdHelper.interstitialAd.b(new m2.j_2() {
                        @Override
                        public void b() {
                            MyApplication.adSuppressed = false;
                            ScreenAdHelper.adShowCount++;
                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                            finish();
                        }

                        @Override
                        public void c(m2.a_2 error) {
                            MyApplication.adSuppressed = false;
                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                            finish();
                        }

                        @Override
                        public void e() {
                            // Clearing the shared cache means the next qualifying back press takes
                            // the load path instead of reusing this object.
                            ScreenAdHelper.interstitialAd = null;
                        }
                    });
                    long currentTime = SystemClock.elapsedRealtime();
                    // Rate limit: once showIntervalMillis has passed since lastShowTime, the count
                    // resets and the window restarts; inside the window the ad shows only while
                    // adShowCount is below maxShowCount, and the b() callback increments the
                    // count. E.g. with a max of 2, a third show attempt within the window skips
                    // the ad, reloads and finishes.
                    if (currentTime - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                        ScreenAdHelper.adShowCount = 0;
                        ScreenAdHelper.lastShowTime = currentTime;

                        ScreenAdHelper.interstitialAd.d(this);
                    } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                        ScreenAdHelper.interstitialAd.d(this);
                    } else {
                        MyApplication.adSuppressed = false;
                        ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                        finish();
                    }
                } else {
                    // A fresh load needs fullscreenTvBack not "11" and adsLoadingFlgAll "1";
                    // fullscreenTvBack is also the unit id passed to the loader.
                    if (!dratedor_SpleshScreen.fullscreenTvBack.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlgAll.equalsIgnoreCase("1")) {
                        // A non-cancellable wait dialog, shown only when the rate limit would
                        // allow the ad and dismissed in both load callbacks.
                        final ProgressDialog progressDialog = new ProgressDialog(this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please Wait...");
                        long currentTime = SystemClock.elapsedRealtime();
                        boolean isTimeExceeded = currentTime - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis;
                        boolean isCountUnderLimit = ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount;

                        if (isTimeExceeded || isCountUnderLimit) {
                            progressDialog.show();
                        }
                        w2.a_2.a(
                                this,
                                dratedor_SpleshScreen.fullscreenTvBack,
                                AdRequestFactory.create(this),
                                new w2.b_2() {
                                    @Override
                                    public void b(w2.a_2 ad) {
                                        // Same callbacks as the cached path, except that e()
                                        // leaves ScreenAdHelper.interstitialAd alone.
                                        ad.b(new m2.j_2() {
                                            @Override
                                            public void b() {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.adShowCount++;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                finish();
                                            }

                                            @Override
                                            public void c(m2.a_2 error) {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                finish();
                                            }

                                            @Override
                                            public void e() {
                                            }
                                        });

                                        MyApplication.adSuppressed = true;
                                        long currentTime = SystemClock.elapsedRealtime();

                                        // Same rule as the cached path with the tests in the other
                                        // order; when the cap is reached, adSuppressed is lowered
                                        // right after being raised and the screen finishes without
                                        // showing.
                                        if (currentTime - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                                            ScreenAdHelper.adShowCount = 0;
                                            ScreenAdHelper.lastShowTime = currentTime;

                                            ad.d(dratedor_TV.this);
                                        } else if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            finish();
                                        } else {
                                            ad.d(dratedor_TV.this);
                                        }

                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void a(m2.k_2 loadAdError) {
                                        // On load failure the dialog is dismissed, a replacement
                                        // interstitial is requested and the screen finishes.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                        finish();
                                    }
                                }
                        );
                    } else {
                        // Ads turned off by the flags: request an interstitial for later and
                        // finish.
                        ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                        finish();
                    }
                }
            } catch (Exception e) {
                // Any exception in the ad logic still requests a new interstitial and leaves the
                // screen.
                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                finish();
            }
        } else {
            finish();
        }
        // Incremented after every branch, including those that have already called finish.
        backPressCount++;
    }
}
