/*
 * Drives an on-screen home theater infrared remote with a banner ad and a favourite toggle.
 * onCreate loads the brand's button codes from RemoteDatabaseHelper and prepares one of four
 * transmit routes: the HTC manager, the LG blaster, Android's ConsumerIrManager, or the "irda"
 * service reached by reflection. The choice rests on manufacturer, SDK level and two saved flags.
 * Each key handler passes a RemoteButton to sendIr, which re-checks the same conditions and turns
 * the button's comma-separated pattern into an int array. onBackPressed decides whether to show an
 * interstitial before finishing, using static counters and timestamps shared with ScreenAdHelper
 * and the splash screen.
 */
package dratedor.phillips_tv.remote_controller;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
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

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.remote.RemoteDatabaseHelper;

import util.DimensionUtil;

import app.remote.layout.HomeTheaterRemoteLayout;
import app.remote.layout.RemoteButton;

import ads.AdRequestFactory;

import htc.HtcIrManager;

import lg.LgIrBlaster;
import lg.IrBlasterListener;

import java.lang.reflect.Method;

public class dratedor_HomeTheaterActivity extends AppCompatActivity   {


	/**
	 * Cached from Build.VERSION.SDK_INT in onCreate and read again by sendIr to choose the
	 * ConsumerIrManager route.
	 */
	int sdkVersion;

	private LgIrBlaster lgeIrBlaster;


	Object irdaService;
	android.hardware.ConsumerIrManager irManager;
	public boolean hasIrEmitter = false;
	String releaseVersion;
	HomeTheaterRemoteLayout remoteCommands;
	/**
	 * Created in onCreate before loadHomeTheaterRemote and setupFavButton, both of which read from
	 * it.
	 */
	RemoteDatabaseHelper database;
	/**
	 * Holds the "acname" intent extra, the remote's name used for the button lookup and for the
	 * favourite entry.
	 */
	String acName;
	ImageView Select;
	ImageView Tuner;
	ImageView USB;

	ImageView Stop;
	ImageView Pause;
	ImageView Play;
	ImageView Fast_Forward;
	ImageView Delay;
	ImageView Rewind;
	ImageView Volume_Up;
	ImageView Volume_Down;
	ImageView Display;
	ImageView Down;
	ImageView Right;
	ImageView Menu;
	ImageView Left;
	ImageView up;
	ImageView Mute;
	ImageView power;
	LinearLayout round;
	RelativeLayout vol_lay;
	String manufacturer;
	/**
	 * Read from the "LGIRst" preference; when true it keeps LG devices off the LG blaster route.
	 */
	boolean lgeFlag = false;
	/**
	 * Read from the "LGIRst2" preference; because && binds tighter than ||, true forces the LG
	 * blaster route on any manufacturer or SDK level, in both onCreate and sendIr.
	 */
	boolean lgeFlag2 = false;
	Method irsendMethod;
	HtcIrManager htcIrManager;
	SharedPreferences prefs;
	public static String adFlag= "1";

	/**
	 * Static, so the count carries across every instance of this screen and is not reset when the
	 * activity is recreated.
	 */
	public static int backPressCount=0;


	/**
	 * onReady only records readiness. The other callbacks do nothing.
	 */
	public IrBlasterListener irListener = new IrBlasterListener() {

		@Override
		public void onModelChanged(int model) {

		}

		@Override
		public void onKeyEvent(int keyCode)
		{

		}

		@Override
		public void onReady()
		{
			Log.d("IR", "dratedor_IRBlaster is really ready");
			irReady = true;
		}

	};

	/**
	 * Elapsed-realtime timestamp of the last accepted GoBack tap, used to ignore taps that come
	 * within one second.
	 */
	public long lastBackTime = 0;

	boolean irReady;

	private void setupFavButton()
	{
		final RemoteDatabaseHelper Database = this.database;
		final String acNameStr = this.acName;
		final ImageView favImg = (ImageView) findViewById(R.id.fav_btn);
		ImageView backImg = (ImageView) findViewById(R.id.btn_back);

		// Scales the toolbar to a 1080 by 192 design size through DimensionUtil; this needs
		// appContext, which onCreate sets first.
		RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(appContext,1080), DimensionUtil.scaleHeight(appContext,192));
		wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tool_bar);
		linearLayout.setLayoutParams(wrapParams);

		RelativeLayout.LayoutParams wrapParams2 = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(appContext,55), DimensionUtil.scaleHeight(appContext,55));
		wrapParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		favImg.setLayoutParams(wrapParams2);
		backImg.setLayoutParams(wrapParams2);

		favImg.setVisibility(View.VISIBLE);
		// The icon shows favourite_unpress when the name is already stored and favourite_press
		// when it is not, and the click handler keeps that pairing.
		if (Database.hasFavorite(acNameStr))
		{
			Glide.with(this).load(R.drawable.favourite_unpress).into(favImg);
		}
		else
		{
			Glide.with(this).load(R.drawable.favourite_press).into(favImg);
		}
		favImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the database again on each click instead of caching the state, so the
				// toggle follows the stored value; entries are tagged with the type "HomeTheater".
				if (Database.hasFavorite(acNameStr))
				{
					DimensionUtil.removeFavorite(database,acName,"HomeTheater");
					Glide.with(dratedor_HomeTheaterActivity.this).load(R.drawable.favourite_press).into(favImg);

				}
				else
				{
					DimensionUtil.addFavorite(database,acName, "HomeTheater");
					Glide.with(dratedor_HomeTheaterActivity.this).load(R.drawable.favourite_unpress).into(favImg);
				}
			}
		});
	}

	/**
	 * Parses each token as a decimal int, for example {"9000","4500","560"} gives {9000,4500,560}.
	 * A blank or non-numeric token throws NumberFormatException, which every caller in sendIr
	 * catches.
	 */
	private int[] toIntArray(String[] items)
	{
		int[] pattern = new int[items.length];
		for (int i = 0; i < items.length; i++) {
			pattern[i] = Integer.parseInt(items[i]);
		}
		return pattern;
	}


	/**
	 * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline; for example, 50
	 * at 480 dpi gives 50 * 3 = 150.
	 */
	public static float dpScale(float value, Context context)
	{
		return value * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * Takes the display width in pixels, divides it by density to get dp, and passes that to
	 * m2.f_2.a; for example, 1080 px at density 3.0 gives 360.
	 */
	private m2.f_2 getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);
		return m2.f_2.a(this, adWidth);
	}
	private FrameLayout adContainer;
	m2.h_2 adView;

	/**
	 * Needs setContentView to have run, because it looks up ad_view_container and layADs. The ad
	 * unit ID comes from a static field on dratedor_SpleshScreen.
	 */
	private void setupAds() {
		adContainer = findViewById(R.id.ad_view_container);
		adView = new m2.h_2(this);
		adView.setAdUnitId(dratedor_SpleshScreen.remoteHometheatreBanner);
		adContainer.addView(adView);
		m2.f_2 adSize = getAdSize();
		adView.setAdSize(adSize);
		View adsLayout = findViewById(R.id.layADs);
		ViewGroup.LayoutParams params = adsLayout.getLayoutParams();
		// Sets the layADs height in place on its existing LayoutParams, scaling adSize.b() through
		// dpScale.
		params.height = (int) dpScale(adSize.b(), this);
		adView.b(AdRequestFactory.create(this));
	}

	/**
	 * Caches every key view and gives each one a fixed design width and height through
	 * DimensionUtil.setViewSize, for example lay_remote 862 by 1905 and each arrow 73 by 73. Must
	 * run after setContentView.
	 */
	private void  bindViews(){

		{
			Select = (ImageView) findViewById(R.id.Select);
			Tuner = (ImageView) findViewById(R.id.Tuner);
			USB = (ImageView) findViewById(R.id.USB);
			Stop = (ImageView) findViewById(R.id.Stop);
			Pause = (ImageView) findViewById(R.id.Pause);
			Play = (ImageView) findViewById(R.id.Play);
			Fast_Forward = (ImageView) findViewById(R.id.Fast_Forward);
			Delay = (ImageView) findViewById(R.id.Delay);
			Rewind = (ImageView) findViewById(R.id.Rewind);
			Volume_Up = (ImageView) findViewById(R.id.Volume_Up);
			Volume_Down = (ImageView) findViewById(R.id.Volume_Down);
			Display = (ImageView) findViewById(R.id.Display);
			Down = (ImageView) findViewById(R.id.Down);
			Right = (ImageView) findViewById(R.id.Right);
			Menu = (ImageView) findViewById(R.id.Menu);
			Left = (ImageView) findViewById(R.id.Left);
			up = (ImageView) findViewById(R.id.up);
			Mute = (ImageView) findViewById(R.id.Mute);
			power = (ImageView) findViewById(R.id.power);
			vol_lay = (RelativeLayout) findViewById(R.id.vol_lay);
			round = (LinearLayout) findViewById(R.id.round);
			LinearLayout lay_remote = (LinearLayout) findViewById(R.id.lay_remote);
			// Kept in remoteLayout; no other shown method reads it.
			remoteLayout = lay_remote;
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,lay_remote,862,1905,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,round,605,605,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,vol_lay,642,203,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Select,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Tuner,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,USB,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Stop,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Pause,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Play,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Fast_Forward,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Delay,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Rewind,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Volume_Up,170,170,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Volume_Down,170,170,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Display,178,100,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Down,73,73,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Right,73,73,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Menu,160,160,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Left,73,73,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,up,73,73,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,Mute,150,150,false);
			DimensionUtil.setViewSize(dratedor_HomeTheaterActivity.this,power,150,150,false);
		}





	}

	private Context appContext;

	@Override
	@SuppressLint({"NewApi", "WrongConstant"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		// Full-screen mode is requested before setContentView, so the layout is inflated without
		// the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_dratedor__home_theater);
		// The callback passed to m2.m_2.a has an empty body, so nothing in this screen waits on
		// it.
		m2.m_2.a(this, new s2.c_2() {
			@Override
			public void a(s2.b_2 initStatus) {
			}
		});
		setupAds();
		database = new RemoteDatabaseHelper(this);
		Intent intent2 = getIntent();
		prefs = getSharedPreferences("spwremote", android.content.Context.MODE_PRIVATE);
		acName= prefs.getString("ACRemote", "Den  tv");
		acName= intent2.getStringExtra("acname");
		// The "port1" preference locks this screen to portrait.
		if (prefs.getBoolean("port1", false)){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
		// Looks up the button set by the brand string resource and acName; each key handler later
		// reads from the result.
		remoteCommands = database.loadHomeTheaterRemote(getResources().getString(R.string.brand), this.acName);
		lgeFlag=prefs.getBoolean("LGIRst", false);
		lgeFlag2=prefs.getBoolean("LGIRst2", false);

		// appContext must be set before setupFavButton runs, because that method scales the
		// toolbar with it.
		appContext = this;
		sdkVersion= android.os.Build.VERSION.SDK_INT;

		manufacturer = android.os.Build.MANUFACTURER;
		// This branch condition must stay the same as the one in sendIr, because sendIr uses
		// whichever manager this block created; a mismatch would send through a manager that is
		// still null.
		if ("HTC".equals(manufacturer) && sdkVersion < Build.VERSION_CODES.M) {
			try {
				htcIrManager = HtcIrManager.getInstance(getApplicationContext());
				htcIrManager.start();
			}catch (Exception e){
				Log.e("IR", "Error HTC IR API 19.");
				Toast.makeText(getApplicationContext() , "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
			}

		} else if (manufacturer.equalsIgnoreCase("lge") && sdkVersion < Build.VERSION_CODES.M && !lgeFlag || lgeFlag2)
		{
			lgeIrBlaster = null;
			{
				// lgeIrBlaster stays null when the device reports no support, and the toast below
				// tells the user.
				if (LgIrBlaster.isSupported(this))
					lgeIrBlaster = LgIrBlaster.create(this,irListener);
			}
			if(lgeIrBlaster==null){
				Log.e("IR", "No IR Blaster in this device");
				Toast.makeText(getApplicationContext() , "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
			}

		}else{
		// On KitKat and later, hasIrEmitter is set only when the system service exists and reports
		// an emitter; otherwise it stays false and sendIr falls back to the "irda" route.
		if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
			irManager = (android.hardware.ConsumerIrManager)
					getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
			if (irManager != null) {
				hasIrEmitter = irManager.hasIrEmitter();
			}

			if (!hasIrEmitter) {
				Toast.makeText(getApplicationContext(), "API: "+ String.valueOf(sdkVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
			}
		}
		releaseVersion = android.os.Build.VERSION.RELEASE;
		prefs.getBoolean("IRst", false);
	}
		// Runs on every route, after appContext and database are ready, because setupFavButton
		// depends on both.
		bindViews();
		setupFavButton();

	}


	@SuppressLint({"WrongConstant", "NewApi"})
	public void sendIr(RemoteButton button) {
		// The "vib" preference defaults to true, so each key press vibrates for 40 ms unless the
		// user turned it off.
		if (prefs.getBoolean("vib", true)) {
			((android.os.Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40L);
		}


		if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			String irPattern= null;
			int[] pattern;
			try {
				// Spaces are removed before splitting, so "9000, 4500, 560" becomes
				// "9000,4500,560" and then {9000,4500,560}; the frequency string is parsed as an
				// int, for example "38000".
				irPattern = button.getPattern().replaceAll(" ", "");
				String[] items = irPattern.split(",");
				pattern = toIntArray(items);
				htcIrManager.transmit(Integer.parseInt(button.getFrequency()), pattern);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(" IR ", "Error HTC IR transmitting.");
				Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
			}
		} else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !lgeFlag || lgeFlag2){
			try {
				String irPattern = button.getPattern().replaceAll(" ", "");
				String [] items = irPattern.split(",");
				int [] pattern = toIntArray(items);
				lgeIrBlaster.transmit(Integer.parseInt(button.getFrequency()), pattern);
			}catch (Exception e){
				e.printStackTrace();
				Log.e(" IR ", "Error LGE IR transmitting.");
				Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
			}
		}else {
			// Needs both KitKat and a reported emitter; hasIrEmitter is set only in onCreate's
			// fallback branch.
			if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasIrEmitter) {
				try {
					String irPattern = button.getPattern().replaceAll(" ", "");
					String [] items = irPattern.split(",");
					int [] pattern = toIntArray(items);
					irManager.transmit(Integer.parseInt(button.getFrequency()), pattern);
				} catch (Exception e) {
					e.printStackTrace();
					// This route only logs a failure and shows no toast, unlike the other three.
					Log.e(" IR ","Error transmitting." + e.getMessage());
				}
			} else {
				// Fall back to the legacy "irda" system service via reflection
				try {
					irdaService = getSystemService("irda");
					Class irdaClass = irdaService.getClass();
					irsendMethod = irdaClass.getMethod("write_irsend",String.class);
					// The service receives a single string of frequency and pattern joined by
					// commas, for example "38000,9000,4500,560".
					irsendMethod.invoke(irdaService, button.getFrequency() + "," + button.getPattern().replaceAll(" ", ""));
				} catch(Exception e){
					e.printStackTrace();
					Log.e("Samsung IR ", "Error IR transmitting...");
					Toast.makeText(getApplicationContext(), "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
				}
			}
		}
	}


	private LinearLayout remoteLayout;


	/**
	 * Each handler from here on passes the matching RemoteButton from remoteCommands to sendIr, so
	 * they rely on onCreate having loaded remoteCommands.
	 */
	public void Power(View view) {
		sendIr(remoteCommands.getPower());
	}

	public void Menu(View view) {
		sendIr(remoteCommands.getMenu());
	}

	public void Stop(View view) {
		sendIr(remoteCommands.getStop());
	}

	public void Tuner(View view) {
		sendIr(remoteCommands.getTuner());
	}

	public void USB(View view) {
		sendIr(remoteCommands.getUsb());
	}

	public void Select(View view) {
		sendIr(remoteCommands.getSelect());
	}

	public void Fast_Forward(View view) {
		sendIr(remoteCommands.getFastForward());
	}

	public void Play(View view) {
		sendIr(remoteCommands.getPlay());
	}

	public void Pause(View view) {
		sendIr(remoteCommands.getPause());
	}

	public void Delay(View view) {
		sendIr(remoteCommands.getDelay());
	}

	public void Rewind(View view) {
		sendIr(remoteCommands.getRewind());
	}

	public void Display(View view) {
		sendIr(remoteCommands.getDisplay());
	}

	public void Up(View view) {
		sendIr(remoteCommands.getUp());
	}

	public void Down(View view) {
		sendIr(remoteCommands.getDown());
	}

	public void Left(View view) {
		sendIr(remoteCommands.getLeft());
	}

	public void Right(View view) {
		sendIr(remoteCommands.getRight());
	}

	public void GoBack(View view) {
		// Taps within 1000 ms of the last accepted one are dropped without updating lastBackTime;
		// for example, accepted at 5000, ignored at 5600, accepted again at 6100.
		if (SystemClock.elapsedRealtime() - lastBackTime < 1000) return;
		lastBackTime = SystemClock.elapsedRealtime();
		onBackPressed();
	}

	public void Volume_Up(View view) {
		sendIr(remoteCommands.getVolumeUp());
	}

	public void Volume_Down(View view) {
		sendIr(remoteCommands.getVolumeDown());
	}
	public void PhilpHT1(View view) {
		sendIr(remoteCommands.getPhilpHt1());
	}


	@Override
	public void onBackPressed() {

		// With adFlag set to "0", the count is reset on each press, so every back press passes the
		// third-press check below.
		if (adFlag.equalsIgnoreCase("0")){
			backPressCount=0;
		}
		// Interstitial is only considered on every third back press
		if ((backPressCount % 3 == 0) && (dratedor_SpleshScreen.splashStep == 0)) {
			try {
				// Uses the interstitial ScreenAdHelper already cached, unless the back ad unit is
				// set to "11". MyApplication.adSuppressed is raised for as long as the ad may be
				// on screen.
				if ((ScreenAdHelper.interstitialAd != null) && (!dratedor_SpleshScreen.fullscreenHometheaterBack.equalsIgnoreCase("11"))) {
					MyApplication.adSuppressed = true;
					// Callback b counts a show, preloads the next ad and finishes; c does the same
					// without counting; e drops the cached ad so it is not shown twice.
					ScreenAdHelper.interstitialAd.b(new m2.j_2() {
						@Override
						public void b() {
							MyApplication.adSuppressed = false;
							ScreenAdHelper.adShowCount++;
							ScreenAdHelper.loadInterstitialAd(getApplicationContext());
							dratedor_HomeTheaterActivity.this.finish();
						}
						@Override
						public void c(m2.a_2 adError) {
							MyApplication.adSuppressed = false;
							ScreenAdHelper.loadInterstitialAd(getApplicationContext());
							dratedor_HomeTheaterActivity.this.finish();
						}
						@Override
						public void e() {
							ScreenAdHelper.interstitialAd = null;
						}
					});

					// An ad is shown only when showIntervalMillis has passed since the last show,
					// which also resets the count and the timestamp. Otherwise it is shown only
					// while adShowCount is below maxShowCount; past the cap, the screen finishes
					// without one.
					if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
						ScreenAdHelper.adShowCount = 0L;
						ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
						ScreenAdHelper.interstitialAd.d(this);
					} else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
						ScreenAdHelper.interstitialAd.d(this);

					} else {
						MyApplication.adSuppressed = false;
						ScreenAdHelper.loadInterstitialAd(getApplicationContext());
						this.finish();
					}
				} else {

					// With no cached ad, one is loaded on demand only when the global loading flag
					// is "1" and the unit is not "11"; otherwise a preload is started and the
					// screen closes.
					if ((!dratedor_SpleshScreen.fullscreenHometheaterBack.equalsIgnoreCase("11")) && (dratedor_SpleshScreen.adsLoadingFlgAll.equalsIgnoreCase("1"))) {

						final ProgressDialog progressDialog = new ProgressDialog(this);
						progressDialog.setCancelable(false);
						progressDialog.setMessage("Please Wait...");
						// The wait dialog is shown only when either gate below could let the ad
						// show, so the user is not kept waiting for an ad that would be skipped.
						boolean timeAllowed = (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime) >= ScreenAdHelper.showIntervalMillis;
						boolean clickAllowed = ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount;
						if (timeAllowed || clickAllowed) {
							progressDialog.show();
						}
						// Loads an interstitial for the back ad unit. Success and failure both end
						// by finishing the screen, so back press always closes it once loading
						// settles.
						w2.a_2.a(this, dratedor_SpleshScreen.fullscreenHometheaterBack, AdRequestFactory.create(this), new w2.b_2() {
							@Override
							public void b(w2.a_2 interstitialAd) {
								// These callbacks match the cached-ad ones, except that e does
								// nothing, since this ad was never stored in ScreenAdHelper.
								interstitialAd.b(new m2.j_2() {
									@Override
									public void b() {
										MyApplication.adSuppressed = false;
										ScreenAdHelper.adShowCount++;
										ScreenAdHelper.loadInterstitialAd(getApplicationContext());
										dratedor_HomeTheaterActivity.this.finish();
									}
									@Override
									public void c(m2.a_2 adError) {
										MyApplication.adSuppressed = false;
										ScreenAdHelper.loadInterstitialAd(getApplicationContext());
										dratedor_HomeTheaterActivity.this.finish();
									}
									@Override
									public void e() {
									}
								});
								MyApplication.adSuppressed = true;
								boolean timeOk = SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis;
								if (timeOk) {
									ScreenAdHelper.adShowCount = 0L;
									ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
									interstitialAd.d(dratedor_HomeTheaterActivity.this);
								} else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
									interstitialAd.d(dratedor_HomeTheaterActivity.this);
								} else {
									MyApplication.adSuppressed = false;
									ScreenAdHelper.loadInterstitialAd(getApplicationContext());
									dratedor_HomeTheaterActivity.this.finish();
								}
								// The dialog is dismissed after show or finish has been called, so
								// it covers the whole wait.
								if (progressDialog.isShowing()) progressDialog.dismiss();
							}
							@Override
							public void a(m2.k_2 adLoadError) {
								// On load failure the dialog is closed, a fresh preload is started
								// for next time, and the screen finishes with no ad.
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
								ScreenAdHelper.loadInterstitialAd(getApplicationContext());
								dratedor_HomeTheaterActivity.this.finish();
							}
						});


					} else {
						ScreenAdHelper.loadInterstitialAd(getApplicationContext());
						finish();
					}
				}
			} catch (Exception e) {
				// Any exception in the ad path still preloads and finishes, so the back press
				// never leaves the user stuck on this screen.
				ScreenAdHelper.loadInterstitialAd(getApplicationContext());
				finish();
			}
		} else {
			finish();
		}
		// Incremented after every press, even ones that finished the activity, so with adFlag "1"
		// presses 1, 4, 7 and so on are checked for an ad and the rest finish at once.
		backPressCount++;


	}

}
