/*
 * Runs a full-screen infrared remote control: onCreate reads the chosen remote's name from the
 * launching intent, loads its codes through RemoteDatabaseHelper into remoteCodes, and prepares
 * one of three transmitter setups based on the manufacturer string, the SDK level and two stored
 * flags. It then sizes the views and wires the favourite toggle. Each button handler passes one
 * RemoteButton to sendIrCommand, which repeats the same three-way choice so it only touches the
 * transmitter onCreate prepared, and falls back to a reflective system-service call when no
 * ConsumerIrManager emitter was found. onBackPressed gates leaving the screen behind an
 * interstitial flow whose counters and timestamps live in static fields of ScreenAdHelper and
 * dratedor_SpleshScreen.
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

import app.remote.RemoteDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import util.DimensionUtil;

import app.remote.layout.FullRemoteLayout;

import app.remote.layout.RemoteButton;

import ads.AdRequestFactory;

import java.lang.reflect.Method;

import htc.HtcIrManager;

import m2.f_2;
import m2.h_2;

import lg.LgIrBlaster;
import lg.IrBlasterListener;

public class dratedor_BluRayPlayersActivity extends AppCompatActivity {
    /**
     * When this holds "0", onBackPressed resets backPressCount to 0 on every press, so the
     * every-third-press gate passes each time.
     */
    public static String defaultFlagValue = "1";
	/**
	 * Static, so the count survives this activity being finished and reopened within the same
	 * process; onBackPressed tests it modulo 3 and increments it after every press.
	 */
	public static int backPressCount=0;
	/**
	 * Set only from ConsumerIrManager.hasIrEmitter() in onCreate; while false, sendIrCommand uses
	 * the reflective fallback even on KitKat and above.
	 */
	public boolean hasIrEmitter=false;
	boolean lgIrReady;
    private LgIrBlaster lgIrBlaster;
    Context context;
	HtcIrManager htcIrBlaster;
	/**
	 * Loaded from the "LGIRst" and "LGIRst2" preferences: the first turns off the LgIrBlaster path
	 * for devices that would otherwise match it, the second forces that path on any device.
	 */
	boolean lgIrFlagOne=false,lgIrFlagTwo=false;
	/**
	 * SystemClock.elapsedRealtime() of the last accepted GoBack press; because it starts at 0, the
	 * first press is always accepted.
	 */
	public long lastBackPressTime = 0;

    LinearLayout remoteLayout;
    ImageView pauseButton;
    ImageView playButton;
    ImageView blueBtn;
    ImageView menuButton;
    ImageView selectButton;
    ImageView redBtn;
    ImageView delayButton;
    ImageView previousButton;
    ImageView rewindButton;
    ImageView nextButton;
    ImageView stopButton;
    ImageView fourButton;
    ImageView leftButton;
    ImageView fiveButton;
    ImageView downButton;
    ImageView eightButton;
    ImageView threeButton;
    ImageView sevenButton;
    ImageView displayButton;
    ImageView twoButton;
    ImageView zeroButton;
    ImageView oneButton;
    ImageView nineButton;
    ImageView sixButton;
    ImageView rightButton;
    ImageView exitButton;
    ImageView greenBtn;
    ImageView upButton;
    ImageView fastForwardButton;
    ImageView powerButton;
    ImageView yellowBtn;
    LinearLayout roundLayout;
	String androidRelease;
	Object irdaService;
	int sdkVersion;
	Method irsendMethod;
	String manufacturer;
	RemoteDatabaseHelper favouriteManager;
	String acName;
	/**
	 * Per-button IR data for the selected remote, loaded once in onCreate before any button
	 * handler can run.
	 */
	FullRemoteLayout remoteCodes;
	ConsumerIrManager consumerIrManager;
	SharedPreferences prefs;
	ImageView favouriteButton,backButton;
	/**
	 * Must run after favouriteManager and acName are set in onCreate, because it reads the
	 * favourite state at once to pick the initial icon.
	 */
	private void setupFavouriteButton() {

		favouriteButton = (ImageView) findViewById(R.id.fav_btn);
		backButton = (ImageView) findViewById(R.id.btn_back);
		LinearLayout toolbar = (LinearLayout) findViewById(R.id.tool_bar);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DimensionUtil.scaleWidth(context,1080), DimensionUtil.scaleHeight(context,192));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		toolbar.setLayoutParams(params);

		// One LayoutParams instance is given to both the favourite and back buttons, so both get
		// the same scaled 55 by 55 size and centring rule.
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(
				DimensionUtil.scaleWidth(context,55), DimensionUtil.scaleHeight(context,55));
		lparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		favouriteButton.setLayoutParams(lparams);
		favouriteButton.setVisibility(View.VISIBLE);

		backButton.setLayoutParams(lparams);

		// Icon mapping: stored favourite shows favourite_unpress, not stored shows
		// favourite_press; the click handler keeps this mapping after each toggle so the icon
		// follows the database state.
		if(favouriteManager.hasFavorite(acName)) {

			Glide.with(this)
					.load(R.drawable.favourite_unpress)
					.into(favouriteButton);

		} else {

			Glide.with(this)
					.load(R.drawable.favourite_press)
					.into(favouriteButton);

		}
		
		favouriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// State is reread from the database on each tap rather than cached, and the
				// category "BluRayPlayers" is passed to both add and remove.
				if (favouriteManager.hasFavorite(acName)) {
					DimensionUtil.removeFavorite(favouriteManager,acName,"BluRayPlayers");

					Glide.with(dratedor_BluRayPlayersActivity.this)
							.load(R.drawable.favourite_press)
							.into(favouriteButton);

				} else {
					DimensionUtil.addFavorite(favouriteManager,acName,"BluRayPlayers");

					Glide.with(dratedor_BluRayPlayersActivity.this)
							.load(R.drawable.favourite_unpress)
							.into(favouriteButton);
				}
			}
		});

	}

    /**
	* @param String array
	* @return int  array
	* @description Convert the received String code to int array
	*/
	private int[] parseIrCodes(String[] codeString) {

		int[] irCodes = new int[codeString.length];

		for (int i = 0; i < codeString.length; i++) {
			// Throws NumberFormatException on any non-numeric or empty token, e.g. "9000,,4500"
			// gives an empty middle entry; every caller runs this inside a try, so the exception
			// lands in its catch.
			irCodes[i] = Integer.parseInt(codeString[i]);
		}
		return irCodes;
	}

	/**
	 * Created in setupAdBanner and added as a child of adContainer.
	 */
	h_2 adView;

	private FrameLayout adContainer;

	public static float dpToPixels(float dp, Context context) {

		// DENSITY_DEFAULT is 160 dpi, so the factor is densityDpi / 160: 50 dp at 480 dpi gives 50
		// × 3 = 150 px. No rounding happens here; the caller truncates.
		float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
		return px;
	}


	private f_2 createAdSize() {
		// Determine the screen width to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts the full screen width from pixels to dp with truncation: 1080 px at density
		// 2.75 gives 392.7, kept as 392.
		int adWidth = (int) (widthPixels / density);

		// Get the ad size for that width in dp.
		return f_2.a(this, adWidth);
	}


	private void bindRemoteViews() {

        remoteLayout=(LinearLayout)findViewById(R.id.remote_lay);

        powerButton = (ImageView) findViewById(R.id.power);
        exitButton = (ImageView) findViewById(R.id.exit);
        zeroButton = (ImageView) findViewById(R.id.zero);
        displayButton = (ImageView) findViewById(R.id.display);
        delayButton = (ImageView) findViewById(R.id.deley);
        nineButton = (ImageView) findViewById(R.id.nine);
        eightButton = (ImageView) findViewById(R.id.eight);
        sevenButton = (ImageView) findViewById(R.id.seven);
        sixButton = (ImageView) findViewById(R.id.six);
        fiveButton = (ImageView) findViewById(R.id.five);
        fourButton = (ImageView) findViewById(R.id.four);
        threeButton = (ImageView) findViewById(R.id.three);
        twoButton = (ImageView) findViewById(R.id.two);
        oneButton = (ImageView) findViewById(R.id.one);
        blueBtn = (ImageView) findViewById(R.id.blue);
        yellowBtn = (ImageView) findViewById(R.id.yellow);
        redBtn=(ImageView) findViewById(R.id.red);
        greenBtn=(ImageView) findViewById(R.id.green);
        previousButton=(ImageView) findViewById(R.id.previous);
        rewindButton=(ImageView) findViewById(R.id.rewind);
        nextButton=(ImageView) findViewById(R.id.next);
        stopButton=(ImageView) findViewById(R.id.stop);
        playButton=(ImageView) findViewById(R.id.play);
        pauseButton=(ImageView) findViewById(R.id.pause);
        selectButton=(ImageView) findViewById(R.id.select);
        upButton=(ImageView) findViewById(R.id.up);
        leftButton=(ImageView) findViewById(R.id.left);
        fastForwardButton=(ImageView) findViewById(R.id.fwd);
        menuButton=(ImageView) findViewById(R.id.menu);
        rightButton=(ImageView) findViewById(R.id.right);
        downButton=(ImageView) findViewById(R.id.down);
        roundLayout=(LinearLayout)findViewById(R.id.round);

        // Sizes are in the units DimensionUtil takes: the remote panel is 862 (690 + 172) by 2450,
        // numeric and transport keys 178 by 100, colour keys 140 square, arrows 60 square,
        // menuButton 160 square and roundLayout 605 square.
        DimensionUtil.setViewSize(this,remoteLayout,690+172,2450-0,false);

        DimensionUtil.setViewSize(this,powerButton,150,150,false);
        DimensionUtil.setViewSize(this,exitButton,150,150,false);

        DimensionUtil.setViewSize(this,zeroButton,178,100,false);
        DimensionUtil.setViewSize(this,displayButton,178,100,false);
        DimensionUtil.setViewSize(this,delayButton,178,100,false);
        DimensionUtil.setViewSize(this,nineButton,178,100,false);
        DimensionUtil.setViewSize(this,eightButton,178,100,false);
        DimensionUtil.setViewSize(this,sevenButton,178,100,false);
        DimensionUtil.setViewSize(this,sixButton,178,100,false);
        DimensionUtil.setViewSize(this,fiveButton,178,100,false);
        DimensionUtil.setViewSize(this,fourButton,178,100,false);
        DimensionUtil.setViewSize(this,threeButton,178,100,false);
        DimensionUtil.setViewSize(this,twoButton,178,100,false);
        DimensionUtil.setViewSize(this,oneButton,178,100,false);

        DimensionUtil.setViewSize(this,blueBtn,140,140,false);
        DimensionUtil.setViewSize(this,yellowBtn,140,140,false);
        DimensionUtil.setViewSize(this,redBtn,140,140,false);
        DimensionUtil.setViewSize(this,greenBtn,140,140,false);

        DimensionUtil.setViewSize(this,previousButton,178,100,false);
        DimensionUtil.setViewSize(this,rewindButton,178,100,false);
        DimensionUtil.setViewSize(this,nextButton,178,100,false);
        DimensionUtil.setViewSize(this,stopButton,178,100,false);
        DimensionUtil.setViewSize(this,playButton,178,100,false);
        DimensionUtil.setViewSize(this,pauseButton,178,100,false);

        DimensionUtil.setViewSize(this,selectButton,178,100,false);
        DimensionUtil.setViewSize(this,upButton,60,60,false);
        DimensionUtil.setViewSize(this,leftButton,60,60,false);
        DimensionUtil.setViewSize(this,fastForwardButton,178,100,false);

        DimensionUtil.setViewSize(this,menuButton,160,160,false);
        DimensionUtil.setViewSize(this,rightButton,60,60,false);
        DimensionUtil.setViewSize(this,downButton,60,60,false);
        DimensionUtil.setViewSize(this,roundLayout,605,605,false);

	}

	/**
	 * Called from onCreate right after setContentView, since every view it looks up must already
	 * be inflated.
	 */
	private void setupAdBanner() {

		adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

		adView = new h_2(this);
		// The unit id is read from a static field of dratedor_SpleshScreen at the moment this
		// runs.
		adView.setAdUnitId(dratedor_SpleshScreen.remoteBlurayemoteBanner);

		adContainer.addView(adView);


		// Step 2 - Determine the ad size to display.
		f_2 adSize = createAdSize();
		adView.setAdSize(adSize);


		// Step 3 - Set the frame layout's height to match the ad's height.
		View adFrameLayout = findViewById(R.id.layADs);
		ViewGroup.LayoutParams adFrameLayoutParams = adFrameLayout.getLayoutParams();

		// The value from adSize.b() is treated as dp by dpToPixels and truncated to int; this
		// edits the height field of the layADs view's existing params object.
		adFrameLayoutParams.height = (int)dpToPixels(adSize.b(), this);


		// Step 4 - Start loading the ad.
		adView.b(AdRequestFactory.create(this));

	}

	/**
	 * This and the other one-line handlers each forward one RemoteButton from remoteCodes to
	 * sendIrCommand; the public (View) signature is the shape android:onClick handlers need.
	 */
	public void Blue(View view) {
		sendIrCommand(remoteCodes.getBlue());
	}

	public void Delay(View view) {
		sendIrCommand(remoteCodes.getDelay());
	}

	public void Display(View view) {
		sendIrCommand(remoteCodes.getDisplay());
	}

	public void Eight(View view) {
		sendIrCommand(remoteCodes.getEight());
	}

	public void Exit(View view) {
		sendIrCommand(remoteCodes.getExit());
	}

	public void Fast_Forward(View view) {
		sendIrCommand(remoteCodes.getFastForward());
	}

	public void Five(View view) {
		sendIrCommand(remoteCodes.getFive());
	}

	public void Four(View view) {
		sendIrCommand(remoteCodes.getFour());
	}

	public void GoBack(View view) {

		// Debounces within one second: after an accepted press at 5000 ms, a press at 5600 ms is
		// dropped (600 < 1000) and one at 6100 ms is accepted. Only accepted presses move
		// lastBackPressTime.
		if (SystemClock.elapsedRealtime() - lastBackPressTime < 1000) {
			return; //user double-pressed too quickly!
		}
		lastBackPressTime = SystemClock.elapsedRealtime();

		// Routes through onBackPressed so this button and the system back key share the same ad
		// gating.
		onBackPressed();
	}

	public void Green(View view) {
		sendIrCommand(remoteCodes.getGreen());
	}

    /**
     * Vibrates first (preference "vib", on by default, 40 ms), then must take the same branch
     * onCreate took, because htcIrBlaster, lgIrBlaster and consumerIrManager are each set up only
     * in their matching onCreate branch.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
	public void sendIrCommand(RemoteButton button) {

		if (prefs.getBoolean("vib",true)) {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
		}

        if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
			try {
				// Patterns are stored as comma-separated numbers with optional spaces: "9000,
				// 4500, 560" becomes "9000,4500,560" and then {9000, 4500, 560}; the frequency
				// string, e.g. "38000", is parsed on its own.
				String htcPattern = button.getPattern();
				String[] irValues = htcPattern.replaceAll(" ", "").split(",");
				int[] irCodes = parseIrCodes(irValues);

				htcIrBlaster.transmit(Integer.parseInt(button.getFrequency()), irCodes);
			} catch (Exception e) {
				e.printStackTrace();
				android.util.Log.e(" IR ", "Error HTC IR transmitting.");
				Toast.makeText(getApplicationContext(), "Error HTC IR transmitting." + "Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
			}
        } else if ((manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M && !lgIrFlagOne)||lgIrFlagTwo) {
			try {
				String irValues = button.getPattern().replaceAll(" ", "");
				int[] irCodes = parseIrCodes(irValues.split(","));
				lgIrBlaster.transmit(Integer.parseInt(button.getFrequency()), irCodes);
			} catch (Exception e) {
				e.printStackTrace();
				android.util.Log.e(" IR ", "Error LGE IR transmitting.");
				Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
			}

		} else {
            // hasIrEmitter can only be true on KitKat or later, since onCreate sets it only there;
            // failures in this branch are logged without a toast, unlike the other branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasIrEmitter) {
                try {
					String irValues = button.getPattern().replaceAll(" ", "");
					int[] irCodes = parseIrCodes(irValues.split(","));

                    consumerIrManager.transmit(Integer.parseInt(button.getFrequency()), irCodes);
                } catch (Exception e) {
					// Error handler for transmit-method
                    e.printStackTrace();
                    android.util.Log.e(" IR ", "Error transmitting." + e.getMessage());
                }
            } else {
                try {
                    // Fall back to the "irda" system service through reflection
                    irdaService = getSystemService("irda");
                    Class irdaClass = irdaService.getClass();
                    irsendMethod = irdaClass.getMethod("write_irsend", new Class[]{String.class});
                    // The service gets one string, frequency first and then the pattern with
                    // spaces removed: "38000" and "9000, 4500" send "38000,9000,4500". If
                    // getSystemService returns null, getClass throws into the catch; both fields
                    // are looked up again on every press.
                    irsendMethod.invoke(irdaService, button.getFrequency() + "," + button.getPattern().replaceAll(" ", ""));

                } catch (Exception e) {
                    e.printStackTrace();
                    android.util.Log.e("Samsung IR ", "Error IR transmitting...");
                    Toast.makeText(getApplicationContext(), "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    public void Menu(View view) {
		sendIrCommand(remoteCodes.getMenu());
	}

	public void Navigate_Down(View view) {
		sendIrCommand(remoteCodes.getDown());
	}

	public void Navigate_Left(View view) {
		sendIrCommand(remoteCodes.getLeft());
	}

	public void Navigate_Right(View view) {
		sendIrCommand(remoteCodes.getRight());
	}

	public void Navigate_Up(View view) {
		sendIrCommand(remoteCodes.getUp());
	}

	public void Next(View view) {
		sendIrCommand(remoteCodes.getNext());
	}

	public void Nine(View view) {
		sendIrCommand(remoteCodes.getNine());
	}

	public void One(View view) {
		sendIrCommand(remoteCodes.getOne());
	}

	public void Pause(View view) {
		sendIrCommand(remoteCodes.getPause());
	}

	public void Play(View view) {
		sendIrCommand(remoteCodes.getPlay());
	}

	public void Power(View view) {
		sendIrCommand(remoteCodes.getPower());
	}

	public void Previous(View view) {
		sendIrCommand(remoteCodes.getPrevious());
	}

	public void Red(View view) {
		sendIrCommand(remoteCodes.getRed());
	}

	public void Rewind(View view) {
		sendIrCommand(remoteCodes.getRewind());
	}

	public void Select(View view) {
		sendIrCommand(remoteCodes.getSelect());
	}

	public void Seven(View view) {
		sendIrCommand(remoteCodes.getSeven());
	}

	public void Six(View view) {
		sendIrCommand(remoteCodes.getSix());
	}

	public void Stop(View view) {
		sendIrCommand(remoteCodes.getStop());
	}

	public void Three(View view) {
		sendIrCommand(remoteCodes.getThree());
	}

	public void Two(View view) {
		sendIrCommand(remoteCodes.getTwo());
	}

	public void Yellow(View view) {
		sendIrCommand(remoteCodes.getYellow());
	}

	public void Zero(View view) {
		sendIrCommand(remoteCodes.getZero());
	}


	/**
	 * Reached from GoBack and the system back key. An interstitial is tried only when
	 * backPressCount is a multiple of 3 and dratedor_SpleshScreen.splashStep is 0; otherwise the
	 * activity just finishes. With defaultFlagValue "1", presses counted 0, 3, 6 enter the ad flow
	 * while 1, 2, 4, 5 finish directly.
	 */
	@Override
	public void onBackPressed() {

		if(defaultFlagValue.equalsIgnoreCase("0"))
		{
			backPressCount = 0;
		}

		if(backPressCount % 3 ==0 && dratedor_SpleshScreen.splashStep==0) {

			try {
				// A cached ad in ScreenAdHelper.interstitialAd is tried first; "11" in
				// fullscreenBluerayBack skips both ad paths and reaches the plain
				// reload-and-finish branch.
				if(ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenBluerayBack.equalsIgnoreCase("11")) {

					// adSuppressed is raised before the callbacks are registered and lowered in
					// their bodies or in the over-limit branch below.
					MyApplication.adSuppressed = true;
					// The b body counts the ad in adShowCount, starts a fresh load with the
					// application context and finishes; c reloads and finishes without counting; e
					// clears the shared cached ad so a later press cannot pick it up again.
					ScreenAdHelper.interstitialAd.b(new m2.j_2(){
						public void b() {
							MyApplication.adSuppressed = false;
							ScreenAdHelper.adShowCount++; // Count this ad towards the limit
							ScreenAdHelper.loadInterstitialAd(
									dratedor_BluRayPlayersActivity.this.getApplicationContext());

							finish();
						}

						public void c(m2.a_2 error) {
							MyApplication.adSuppressed = false;
							ScreenAdHelper.loadInterstitialAd(
									dratedor_BluRayPlayersActivity.this.getApplicationContext());

							finish();
						}

						@Override
						public void e() {
							ScreenAdHelper.interstitialAd = null;
						}
					});


					// Limit by time or count
					long currentTime = SystemClock.elapsedRealtime();
					// Window rule: once showIntervalMillis has passed since lastShowTime, the
					// count resets to 0 and the window restarts; inside the window, d is called
					// only while adShowCount is below maxShowCount. With a limit of 2, a third
					// counted ad inside the window falls to the else branch.
					if (currentTime - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
						ScreenAdHelper.adShowCount = 0;
						ScreenAdHelper.lastShowTime = currentTime;
						ScreenAdHelper.interstitialAd.d(this);
					} else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
						ScreenAdHelper.interstitialAd.d(this);
					} else {
						// Here the activity lowers adSuppressed, reloads and finishes by itself
						// instead of relying on the callbacks registered above.
						MyApplication.adSuppressed = false;
						ScreenAdHelper.loadInterstitialAd(
								dratedor_BluRayPlayersActivity.this.getApplicationContext());
						finish();
					}

				}
				else {
					// With no cached ad, a fresh request is made only when adsLoadingFlgAll is
					// "1"; otherwise the screen reloads the cache and finishes.
					if(!dratedor_SpleshScreen.fullscreenBluerayBack.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlgAll.equalsIgnoreCase("1"))
					{
						// Not cancellable, so the user waits until one of the two load callbacks
						// runs; both dismiss it.
						final ProgressDialog pdDialog = new ProgressDialog(this);
						pdDialog.setCancelable(false);
						pdDialog.setMessage("Please Wait...");

						long now = SystemClock.elapsedRealtime();
						// Shown when the interval has passed or the count is below the limit,
						// which are exactly the cases where the loaded ad gets its d call further
						// down.
						if (now - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis || ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
							pdDialog.show();
						}

						w2.a_2.a(dratedor_BluRayPlayersActivity.this,dratedor_SpleshScreen.fullscreenBluerayBack, AdRequestFactory.create(dratedor_BluRayPlayersActivity.this),new w2.b_2()
						{
							// Load failure: dismisses the dialog, starts a background reload and
							// leaves the screen.
							public void a(m2.k_2 errorCode) {
								if (pdDialog.isShowing()) {pdDialog.dismiss();}
								ScreenAdHelper.loadInterstitialAd(
										dratedor_BluRayPlayersActivity.this.getApplicationContext());
								finish();
							}
							public void b(final w2.a_2 interstitialAd) {

								// Unlike the cached path, this e body is empty, so this freshly
								// loaded ad never clears ScreenAdHelper.interstitialAd.
								interstitialAd.b(new m2.j_2(){
									public void b() {
										MyApplication.adSuppressed = false;
										ScreenAdHelper.adShowCount++; // Count this ad towards the limit

										ScreenAdHelper.loadInterstitialAd(
												getApplicationContext());
										finish();
									}

									public void c(m2.a_2 error) {
										MyApplication.adSuppressed = false;
										ScreenAdHelper.loadInterstitialAd(
												getApplicationContext());
										finish();
									}

									public void e(){}
								});

								MyApplication.adSuppressed = true;

								long nowTime = SystemClock.elapsedRealtime();

								// Check if we reached max ads OR if time interval not passed
								if (nowTime - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
									// Inside the window with the limit reached, the loaded ad is
									// dropped and the activity finishes at once.
									if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
										MyApplication.adSuppressed = false;
										ScreenAdHelper.loadInterstitialAd(
												getApplicationContext());
										finish();
									} else {
										interstitialAd.d(dratedor_BluRayPlayersActivity.this);
									}
								} else {
									// Time has passed, reset count and allow ad
									ScreenAdHelper.adShowCount = 0;
									ScreenAdHelper.lastShowTime = nowTime;
									interstitialAd.d(dratedor_BluRayPlayersActivity.this);
								}

								// Dismissed after the branching above, whichever branch ran.
								if (pdDialog.isShowing()){pdDialog.dismiss();}
							}
						});
					}
					else
					{
						ScreenAdHelper.loadInterstitialAd(
								dratedor_BluRayPlayersActivity.this.getApplicationContext());
						finish();
					}

				}
			} catch (Exception e) {
				// Any exception while using or requesting an ad still reloads the cache and
				// finishes, so back still leaves the screen.
				ScreenAdHelper.loadInterstitialAd(
						dratedor_BluRayPlayersActivity.this.getApplicationContext());
				finish();
			}

		}
		else
		{
			finish();
		}

		// Incremented on every path, even after finish(), so the modulo-3 gate advances when no ad
		// was tried too.
		backPressCount=backPressCount+1;

	}

	/**
	 * Only onReady acts, and it sets lgIrReady. Model and key events are ignored.
	 */
	public IrBlasterListener lgIrListener = new IrBlasterListener() {

		@Override
        public void onReady() {
			android.util.Log.d("IR", "dratedor_IRBlaster is really ready");
			lgIrReady = true;
		}

        @Override
        public void onModelChanged(int code) {
        }

        @Override
        public void onKeyEvent(int code) {
        }
	};

	@SuppressLint({"NewApi", "WrongConstant"})
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dratedor__blu_ray_players);

		context=this;
		// Placed right after setContentView because setupAdBanner looks up views from the inflated
		// layout.
		setupAdBanner();

		final int widthPixels;
		final int heightPixels;
		widthPixels = getResources().getDisplayMetrics().widthPixels;
		heightPixels = getResources().getDisplayMetrics().heightPixels;

		favouriteManager = new RemoteDatabaseHelper(this);
		Intent intent = getIntent();
		prefs = getSharedPreferences("spwremote", MODE_PRIVATE);
		// The "acname" intent extra replaces this stored "ACRemote" value on the next line; if the
		// extra is absent, getStringExtra yields null and that null is what loadFullRemote and the
		// favourite checks receive.
		acName = prefs.getString("ACRemote", "Den  tv");
		acName = intent.getStringExtra("acname");

		if (prefs.getBoolean("port1", false)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Looked up by the brand string resource and acName; this must come before any button can
		// call sendIrCommand, since every handler dereferences remoteCodes.
		remoteCodes = favouriteManager.loadFullRemote(getResources().getString(R.string.brand), acName);

		lgIrFlagOne= prefs.getBoolean("LGIRst",false);
		lgIrFlagTwo= prefs.getBoolean("LGIRst2",false);

		sdkVersion = android.os.Build.VERSION.SDK_INT;
		manufacturer = android.os.Build.MANUFACTURER;

		// These three branches decide which transmitter field gets a value; sendIrCommand repeats
		// the same conditions to reach it. The HtcIrManager branch is taken only below Android M.
		if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {

			try {

				// Obtained with the application context and started once here; if getInstance
				// throws, htcIrBlaster stays null and each later send fails into sendIrCommand's
				// catch and toast.
				htcIrBlaster = HtcIrManager.getInstance(this.getApplicationContext());

				htcIrBlaster.start();

			} catch (Exception ex) {
				android.util.Log.e("IR", "Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(), "Error HTC IR..." + "Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();

			}
		} else if ((manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M && !lgIrFlagOne)||lgIrFlagTwo) {

			// Starts at null so that an unsupported device and a create call returning null both
			// reach the toast below.
			lgIrBlaster = null;

			if (LgIrBlaster.isSupported(this))
				lgIrBlaster = LgIrBlaster.create(this, lgIrListener);

			if (lgIrBlaster == null) {
				android.util.Log.e("IR", "No IR Blaster in this device");
				Toast.makeText(getApplicationContext(), "Error LG IR..." + "Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else {
            if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                if (consumerIrManager != null) {
                    // A null ConsumerIrManager leaves hasIrEmitter false, which triggers the toast
                    // and sends later presses to the reflective fallback.
                    hasIrEmitter = consumerIrManager.hasIrEmitter();
                }
                if (!hasIrEmitter) {
                    Toast.makeText(getApplicationContext(), "API: " + sdkVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
                }
            }
            androidRelease = android.os.Build.VERSION.RELEASE;
            prefs.getBoolean("IRst", false);
        }
        // Runs last: setupFavouriteButton relies on favouriteManager and acName being set above.
        bindRemoteViews();
		setupFavouriteButton();
	}

}
