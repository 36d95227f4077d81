/*
 * Runs a DVD-player remote screen. onCreate loads a CompactRemoteLayout for the brand string
 * resource and the "acname" intent extra, picks an infrared back end from the manufacturer string,
 * SDK level and stored preferences, then sizes the toolbar and buttons. Each button handler hands
 * its RemoteButton to sendCommand, which calls transmitIr. transmitIr repeats onCreate's back-end
 * test in the same order, so both conditions must change together or a transmit reaches a manager
 * that was never set up. onBackPressed finishes the activity, on some presses only after handing
 * off to ScreenAdHelper's shared static state and callbacks.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.AdRequestFactory;

import com.bumptech.glide.Glide;

import app.remote.RemoteDatabaseHelper;

import java.lang.reflect.Method;

import app.remote.layout.RemoteButton;
import app.remote.layout.CompactRemoteLayout;

import util.DimensionUtil;

public class dratedor_DVDPlayers_Activity extends androidx.appcompat.app.AppCompatActivity {

	String androidRelease;
	Object irdaService;
	Method irsendMethod;
    
/**
 * When this static flag equals "0" (any case), onBackPressed resets backPressCount to 0 on every
 * press, so each press reaches the ad branch instead of one press in three.
 */
public static String adEnabledFlag = "1";
    private Context activityContext;
    ImageView pauseButton;
    ImageView nextButton;
	 ImageView previousButton;
	 
	   ImageView selectButton;
		 ImageView upButton;
		 ImageView downButton;
		 ImageView leftButton;
		 ImageView rightButton;
	ImageView playButton;
	
	ImageView powerButton;
    ImageView volMaxButton;
    ImageView volMinButton;
 ImageView stopButton;
 ImageView fastForwardButton;
 ImageView rewindButton;
    /**
     * Set only in onCreate's ConsumerIrManager branch; transmitIr needs it true, together with the
     * SDK test, to use that manager, and otherwise falls through to the reflective "irda" path.
     */
    public boolean hasIrEmitter = false;
    htc.HtcIrManager htcIrManager;
    SharedPreferences prefs;
	/**
	 * Static, so the count is shared by every instance of this screen and survives finish();
	 * onBackPressed tests it modulo 3.
	 */
	public static int backPressCount;
    
	private FrameLayout adViewContainer;
	
	RemoteDatabaseHelper remoteDb;
	
	int sdkVersion;

	String remoteName;
	String manufacturer;
	  public void Previous(View v){
			
			sendCommand(irRemote.getPrevious());
			
		}
		public void Left(View v){

			sendCommand(irRemote.getLeft());
		}
	/**
	 * Time of the last accepted GoBack tap, in SystemClock.elapsedRealtime milliseconds; starts at
	 * 0.
	 */
	public long lastBackPressTime  =0;
	 public void Next(View v){
			
			sendCommand(irRemote.getNext());
			
		}
	public void Right(View v){
		
		sendCommand(irRemote.getRight());
		
	}
	 public void Up(View v){
			
			sendCommand(irRemote.getUp());
			
		}
	public void Select(View v){
		
		sendCommand(irRemote.getSelect());
		
	}
	
 public void Power(View v){
		
		sendCommand(irRemote.getPower());
		
	}
	public void Rewind(View v){
		
		
		sendCommand(irRemote.getRewind());
         
		
		
	}

	public void Fast_Forward(View v){
		sendCommand(irRemote.getFastForward());
		
		
		
	}
	public void Play(View v){
		
		sendCommand(irRemote.getPlay());
		
	}

	public void GoBack(View v){
		// Taps within 1000 ms of the last accepted one are dropped: accepted at 5000 ms, ignored
		// at 5600 ms, accepted again at 6000 ms because 1000 is not below the limit. Dropped taps
		// do not move the timestamp.
		if (SystemClock.elapsedRealtime() - lastBackPressTime < 1000){
			return;
		}
		lastBackPressTime = SystemClock.elapsedRealtime();
		onBackPressed();

		
		
	}
	
	
	public void Stop(View v){
		
		sendCommand(irRemote.getStop());
		
	}
	
	public void Pause(View v){
		
		sendCommand(irRemote.getPause());
		
	}
	
	public void volPlus(View v){
		sendCommand(irRemote.getVolumeUp());
		
	}
	
	
	public void volmin(View v){
		
		
		
		sendCommand(irRemote.getVolumeDown());
		
	}
	public void Down(View v){
		
		sendCommand(irRemote.getDown());
		
	}
	
    boolean irBlasterReady = false;
    /**
     * Read from "LGIRst" in onCreate; when true it keeps a device off the htc-less lg path unless
     * lgIrSetting2 is also set.
     */
    boolean lgIrSetting;
    /**
     * Read from "LGIRst2"; when true it selects the lg path on any device whose HTC test fails,
     * whatever the manufacturer or SDK level.
     */
    boolean lgIrSetting2;
    /**
     * Only onReady changes state, setting irBlasterReady. The other two events are ignored.
     */
    public lg.IrBlasterListener lgIrCallback = new lg.IrBlasterListener(){
		@Override
		public void onModelChanged(int model)
		{
		}

		  @Override
		  public void onKeyEvent(int keyCode)
		  {
		  }
		  @Override
		  public void onReady()
		  {
			  Log.d("IR", "dratedor_IRBlaster is really ready");
			  irBlasterReady = true;
			return;
		   }
		};
    
    
  
    
    /**
     * Stays null when isSupported is false or create returns null; transmitIr's lg branch then
     * throws inside its try and shows the error toast.
     */
    private lg.LgIrBlaster lgIrBlaster;
    
    
    /**
     * Loaded once in onCreate; every button handler reads one RemoteButton getter from it.
     */
    CompactRemoteLayout irRemote;
   



	
  @Override
  @SuppressLint({"NewApi", "WrongConstant"})
  public void onCreate(Bundle saveInstanceState)
  {
     super.onCreate(saveInstanceState);
	  getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_dratedor__dvdplayers);
    
	m2.m_2.a(this, new s2.c_2() {
		@Override
		public void a(s2.b_2 initializationStatus) {

		}
	});

	  setupAds();
    // Must be set before setupFavButton and setupRemoteLayout, which pass it to DimensionUtil
    // scale calls; setupAds above uses this directly, so it can run earlier.
    activityContext = this;
	  
	  int width = getResources().getDisplayMetrics().widthPixels;
	  int height = getResources().getDisplayMetrics().heightPixels;
	
	  remoteDb=new RemoteDatabaseHelper(this);
	  
	   Intent intent = getIntent();  
	   prefs = this.getSharedPreferences("spwremote",MODE_PRIVATE);
	   remoteName = prefs.getString("ACRemote", "Den  tv");
	   // The launching intent's "acname" extra becomes remoteName, replacing the preference value
	   // just read; it keys the database lookup and the favourite toggle.
	   remoteName=intent.getStringExtra("acname"); 
	  
		if (prefs.getBoolean("port1", false)) //To make the app stay in portrait mode.
	    	   this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	  // Looks up the remote by the brand string resource plus remoteName; every later button press
	  // depends on this result.
	  irRemote =remoteDb.loadCompactRemote(getResources().getString(R.string.brand), remoteName);
	  

	    lgIrSetting=prefs.getBoolean("LGIRst", false);
		lgIrSetting2=prefs.getBoolean("LGIRst2", false);
	  
	  this.sdkVersion =android.os.Build.VERSION.SDK_INT;
	
	  this.manufacturer = Build.MANUFACTURER;
	   // First branch of the back-end choice. If getInstance or start throws, the toast is shown
	   // and htcIrManager may stay unset; transmitIr's HTC branch catches the resulting failure.
	   if ( "HTC".equals(this.manufacturer) && this.sdkVersion < Build.VERSION_CODES.M )
	   {
		      try {
		    	  
		            this.htcIrManager = htc.HtcIrManager.getInstance(this.getApplicationContext());
		            htcIrManager.start();
		            
		      } 
		      catch ( Exception e ) {
		            Log.e("IR", "Error HTC IR API 19.");
		            Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
		      }
   }
   
   else if ( manufacturer.equalsIgnoreCase("lge") && sdkVersion < Build.VERSION_CODES.M &&!lgIrSetting   ||lgIrSetting2) {
    	
	   // Reached on (lge and below M and not lgIrSetting) or lgIrSetting2, since && binds tighter
	   // than ||. Clearing the field first lets the null check below catch both an unsupported
	   // device and a failed create.
	   this.lgIrBlaster = null;
	   if (lg.LgIrBlaster.isSupported(this)) {
		   this.lgIrBlaster = lg.LgIrBlaster.create(this, this.lgIrCallback);
		   
	   }
	   if (lgIrBlaster == null) {
		   Log.e("IR", "No IR Blaster in this device");
		   Toast.makeText(getApplicationContext(),"Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
   }
   } else {
	   // On SDKs below KitKat that match neither vendor test, no manager is prepared and
	   // transmitIr uses the reflective "irda" service.
	   if  ( sdkVersion >= Build.VERSION_CODES.KITKAT  ) {
	   
	      // ConsumerIrManager
	      this.consumerIrManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
             
	      // If the system service is null, hasIrEmitter keeps its false default and the warning
	      // toast below is shown.
	      if ( this.consumerIrManager != null ) this.hasIrEmitter = this.consumerIrManager.hasIrEmitter();
      
	     if( hasIrEmitter==false){
	    	 Toast.makeText(getApplicationContext(), "API: "+String.valueOf(sdkVersion)+", O.S: Android 4.4.2 or higher.\n"+ "Maybe your phone or tablet has not IR emitter." + "Visit the support website.", Toast.LENGTH_SHORT).show();
	     }
	     
	     
	     
   }
    
   
   androidRelease = android.os.Build.VERSION.RELEASE;
   prefs.getBoolean("IRst", false);
  
   }
   
   // Both layout steps run after back-end selection on every path and need activityContext and
   // remoteDb already set.
   setupFavButton();
   setupRemoteLayout();

  }

	/**
	 * Sizes the toolbar to 1080 by 192 design units and the fav and back icons to 55 by 55, all
	 * scaled through DimensionUtil. The icon shows favourite_unpress while remoteName is a
	 * favourite and favourite_press otherwise. Each click re-reads hasFavorite rather than caching
	 * it, so the toggle follows the database under the "DVDPlayers" category.
	 */
	private void setupFavButton() {
		final ImageView fav = (ImageView)findViewById(R.id.fav_btn);
		ImageView back = (ImageView)findViewById(R.id.btn_back);
		LinearLayout toolbar = (LinearLayout)findViewById(R.id.tool_bar);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(activityContext, 1080), DimensionUtil.scaleHeight(activityContext, 192));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		toolbar.setLayoutParams(params);
		fav.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(activityContext, 55), DimensionUtil.scaleHeight(activityContext, 55));
		params1.addRule(RelativeLayout.CENTER_IN_PARENT);
		fav.setLayoutParams(params1);
		back.setLayoutParams(params1);
		if(remoteDb.hasFavorite(remoteName))
			Glide.with(this).load(R.drawable.favourite_unpress).into(fav);
		else
			Glide.with(this).load(R.drawable.favourite_press).into(fav);
		fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(remoteDb.hasFavorite(remoteName)){
					DimensionUtil.removeFavorite(remoteDb, remoteName, "DVDPlayers");
					Glide.with(dratedor_DVDPlayers_Activity.this).load(R.drawable.favourite_press).into(fav);
				}
				else{
					DimensionUtil.addFavorite(remoteDb, remoteName, "DVDPlayers");
					Glide.with(dratedor_DVDPlayers_Activity.this).load(R.drawable.favourite_unpress).into(fav);
				}
			}
		});
        
	}

	/**
	 * Parses each string with Integer.parseInt: {"9000","4500","560"} gives {9000,4500,560}. An
	 * empty or non-numeric entry throws NumberFormatException to the caller's catch; an empty
	 * pattern splits to {""} and throws the same way.
	 */
	private int[] toIntArray( String[] sig )
	{
	      int[] transmits = new int[sig.length];
	      for ( int i = 0; i < sig.length; i++ ) transmits[i] = Integer.parseInt( sig[i] );
	      return transmits;
	}
	ConsumerIrManager consumerIrManager;
	/**
	 * Sizes every control in design units through DimensionUtil: power 150 square, select 160, the
	 * seven transport buttons 178 by 100, volume 170 square, arrows 60, remote area 862 by 1850
	 * and round pad 605 square.
	 */
	private void setupRemoteLayout() {
		selectButton = (ImageView)findViewById(R.id.select_btn);
		volMinButton = (ImageView)findViewById(R.id.vol_min);
		volMaxButton = (ImageView)findViewById(R.id.vol_max);
		rewindButton = (ImageView) findViewById(R.id.Rewind);


		playButton = (ImageView)findViewById(R.id.play);
		previousButton = (ImageView)findViewById(R.id.previous);
		nextButton = (ImageView)findViewById(R.id.Next);
		powerButton = (ImageView)findViewById(R.id.power);
		stopButton = (ImageView)findViewById(R.id.stop);
		downButton = (ImageView)findViewById(R.id.down);
		leftButton = (ImageView)findViewById(R.id.left);
		rightButton = (ImageView)findViewById(R.id.right);

		upButton = (ImageView)findViewById(R.id.up);

		fastForwardButton = (ImageView) findViewById(R.id.fastforword);
		pauseButton = (ImageView)findViewById(R.id.pause);
		LinearLayout remotelayout = findViewById(R.id.lay_remote);
		LinearLayout roundlayout = findViewById(R.id.round);
		// Both dimensions come from scaleWidth, so the power button stays square and scales with
		// screen width alone.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(activityContext, 150), DimensionUtil.scaleWidth(activityContext, 150));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		powerButton.setLayoutParams(params);


		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, selectButton, 160, 160, false);

		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, stopButton, 178, 100, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, playButton, 178, 100, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, pauseButton, 178, 100, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, previousButton, 178, 100, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, fastForwardButton, 178, 100, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, rewindButton, 178, 100, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, nextButton, 178, 100, false);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(activityContext, 170), DimensionUtil.scaleWidth(activityContext, 170));
		params1.addRule(RelativeLayout.CENTER_IN_PARENT);
		volMinButton.setLayoutParams(params1);
		volMaxButton.setLayoutParams(params1);

		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, leftButton, 60, 60, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, rightButton, 60, 60, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, upButton, 60, 60, false);
		DimensionUtil.setViewSize(dratedor_DVDPlayers_Activity.this, downButton, 60, 60, false);

		// Height also uses scaleWidth, so the 862 to 1850 proportion of the remote area follows
		// screen width, not screen height.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(activityContext, 862), DimensionUtil.scaleWidth(activityContext, 1850));

		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		remotelayout.setLayoutParams(layoutParams);

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DimensionUtil.scaleWidth(activityContext, 605), DimensionUtil.scaleWidth(activityContext, 605));
		layoutParams1.gravity = Gravity.CENTER;
		roundlayout.setLayoutParams(layoutParams1);
	}

	m2.h_2 adView;



    public static float dpToPixels(float dp, Context context)
    {
      // Scales by densityDpi over DENSITY_DEFAULT (160): 50 dp at 480 dpi gives 50 * 3 = 150 px.
      return dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
	public void onBackPressed() {
		if (adEnabledFlag .equalsIgnoreCase("0")){
			backPressCount = 0;
		}
		// Static backPressCount starts at 0. Press one (0) falls through to the ad branch and
		// becomes 1; presses two and three just finish, reaching 3; press four goes to the ad
		// branch again. A nonzero splashStep makes every press just finish.
		if (backPressCount % 3 != 0 || dratedor_SpleshScreen.splashStep != 0) {
			finish();
			backPressCount = backPressCount + 1;
			return;
		}
		backPressCount = backPressCount + 1;
		try{
			// Uses the cached ScreenAdHelper.interstitialAd unless fullscreenDvdBack is "11".
			// adSuppressed is set true before the hand-off. Callbacks b and c both clear it,
			// reload and finish; only b adds one to adShowCount, and e clears the cached field so
			// it is not reused.
			if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenDvdBack.equalsIgnoreCase("11")) {
				MyApplication.adSuppressed = true;
				ScreenAdHelper.interstitialAd.b(new m2.j_2() {
					@Override
					public void b() {

						MyApplication.adSuppressed = false;
						ScreenAdHelper.adShowCount = ScreenAdHelper.adShowCount + 1;
						ScreenAdHelper.loadInterstitialAd(getApplicationContext());
						finish();
					}

					@Override
					public void c(m2.a_2 adError) {

						MyApplication.adSuppressed = false;
						ScreenAdHelper.loadInterstitialAd(getApplicationContext());
						finish();
					}

					@Override
					public void e() {
						ScreenAdHelper.interstitialAd = null;
					}
				});
				// If showIntervalMillis has passed since lastShowTime, the count resets to 0 and
				// the window restarts before d(this). Inside the window, d(this) is called only
				// while adShowCount is below maxShowCount; otherwise the screen clears
				// adSuppressed, reloads and finishes without calling d.
				if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
					ScreenAdHelper.adShowCount = 0L;
					ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
					ScreenAdHelper.interstitialAd.d(this);
				} else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
					ScreenAdHelper.interstitialAd.d(this);
				} else {
					MyApplication.adSuppressed = false;
					ScreenAdHelper.loadInterstitialAd(getApplicationContext());
					finish();
				}
			} else if (!dratedor_SpleshScreen.fullscreenDvdBack.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlgAll.equalsIgnoreCase("1")) {
				final ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("Please Wait...");
				if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
					progressDialog.show();
				} else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
					progressDialog.show();
				}
				w2.a_2.a(this, dratedor_SpleshScreen.fullscreenDvdBack, AdRequestFactory.create(this), new w2.b_2() {
					@Override
					public void a(m2.k_2 loadAdError) {
						// Load failure path: reload and finish, so the user still leaves the
						// screen.
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						ScreenAdHelper.loadInterstitialAd(getApplicationContext());
						finish();
					}

					@Override
					public void b(w2.a_2 interstitialAd) {
						interstitialAd.b(new m2.j_2() {
							@Override
							public void b() {

								MyApplication.adSuppressed = false;
								ScreenAdHelper.adShowCount = ScreenAdHelper.adShowCount + 1;
								ScreenAdHelper.loadInterstitialAd(getApplicationContext());
								finish();
							}

							@Override
							public void c(m2.a_2 adError) {

								MyApplication.adSuppressed = false;
								ScreenAdHelper.loadInterstitialAd(getApplicationContext());
								finish();
							}

							@Override
							public void e() {
							}
						});
						// The same rate limit as the cached branch applies here. This e callback
						// is empty because this instance is never stored in
						// ScreenAdHelper.interstitialAd.
						MyApplication.adSuppressed = true;
						if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
							ScreenAdHelper.adShowCount = 0L;
							ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
							interstitialAd.d(dratedor_DVDPlayers_Activity.this);
						} else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
							interstitialAd.d(dratedor_DVDPlayers_Activity.this);
						} else {
							MyApplication.adSuppressed = false;
							ScreenAdHelper.loadInterstitialAd(getApplicationContext());
							finish();
						}
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
				});
			} else {
				// Ads disabled by the string flags: reload for later and leave at once.
				ScreenAdHelper.loadInterstitialAd(getApplicationContext());
				finish();
			}
		}catch (Exception e){
			// An exception anywhere in the ad path still ends in a reload and finish(), so the
			// back press is not lost.
			ScreenAdHelper.loadInterstitialAd(getApplicationContext());
			finish();
		}
	}


	/**
	 * Every button handler routes through here; an exception escaping transmitIr is printed and
	 * goes no further than this method.
	 */
	public void sendCommand(RemoteButton irCom)
	{
		try {
			transmitIr(irCom);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		return;
	}

	//send the IRsignals depending on the api version and device
    @SuppressLint({ "WrongConstant", "NewApi" })
	public void transmitIr(RemoteButton ircommand)
  {

		// Vibrates for 40 ms unless the "vib" preference is false; it defaults to true.
		if(prefs.getBoolean("vib", true))
	    {
			
          
             Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
             // Vibrate for 40milliseconds
              v.vibrate(40);
	    }
	 
		// Branches are tested in onCreate's order: HTC, then the lg expression with the same
		// precedence, then ConsumerIrManager, then reflection. Spaces are stripped from the
		// pattern and the frequency is parsed as int, so "9000, 4500, 560" at "38000" sends
		// [9000,4500,560] at 38000.
		if(( "HTC".equals(this.manufacturer) && this.sdkVersion < Build.VERSION_CODES.M)){
		      try{
		    	  int[] transmits = toIntArray( ircommand.getPattern().replaceAll(" ","").split(",") );
		    	  htcIrManager.transmit( Integer.parseInt( ircommand.getFrequency() ), transmits);
		      }
		      catch ( Exception e ) {
		            e.printStackTrace();
		            Log.e(" IR ", "Error HTC IR transmitting." );
		           Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
		      }
   }
		else if ((this.manufacturer.equalsIgnoreCase("lge") && this.sdkVersion < Build.VERSION_CODES.M) && !this.lgIrSetting||lgIrSetting2){
			try{
		        	int[] transmits = toIntArray( ircommand.getPattern().replaceAll(" ","").split(",") );
		        	lgIrBlaster.transmit(Integer.parseInt(ircommand.getFrequency()), transmits);
		        }
		        catch ( Exception e ) {
		        	e.printStackTrace();
		            Log.e(" IR ", "Error LGE IR transmitting." );
		            Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
		        }
		}
   
   else if ( this.sdkVersion >= Build.VERSION_CODES.KITKAT && this.hasIrEmitter ) {
	   
   	// Unlike the other branches, a failure here is only logged and shows no toast.
   	try{
   		int[] transmits = toIntArray( ircommand.getPattern().replaceAll(" ","").split(",") );
           this.consumerIrManager.transmit(Integer.parseInt(ircommand.getFrequency()), transmits);
        }
        catch ( Exception e ) {
            e.printStackTrace();
            Log.e( " IR ", "Error transmitting."+e.getMessage() );
           
        
        }
        
     }   else { 
    	 
        try { 
        	
        	// Looks up a system service named "irda" and its public write_irsend(String) method,
        	// then sends a single string of frequency and pattern joined by commas, such as
        	// "38000,9000,4500,560".
        	irdaService = getSystemService("irda");
        	// On a null service this call throws a NullPointerException before getMethod, which
        	// lands in the catch and shows the toast.
        	irdaService.getClass();
        	irsendMethod = irdaService.getClass().getMethod("write_irsend", String.class);
        	irsendMethod.invoke(irdaService, ircommand.getFrequency() + "," + ircommand.getPattern().replaceAll(" ", "")); 
           
            
        } catch (Exception e) {
           
                e.printStackTrace();
                Log.e( "Samsung IR ", "Error IR transmitting..." );
                Toast.makeText(getApplicationContext(),"Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
        }
     
  
  }  }
	
	/**
	 * Builds adView with dratedor_SpleshScreen.adUnitId, adds it to ad_view_container and gives it
	 * the size from getAdSize. The layADs frame's height is set by treating adSize.b() as dp and
	 * converting it with dpToPixels, before the request from AdRequestFactory.create is passed to
	 * adView.b.
	 */
	public void setupAds()
    {
        adViewContainer = findViewById(R.id.ad_view_container);
        adView = new m2.h_2(this);
        adView.setAdUnitId(dratedor_SpleshScreen.adUnitId);
        adViewContainer.addView(adView);
        m2.f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        View adFrame = findViewById(R.id.layADs);
        ViewGroup.LayoutParams layoutParams = adFrame.getLayoutParams();
        layoutParams.height = (int) dpToPixels(adSize.b(), this);
        adView.b(AdRequestFactory.create(this));
    }

    private m2.f_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width to dp: 1080 px at density 3.0 gives 360, which is passed with
        // this to m2.f_2.a.
        int adWidth = (int) (adWidthPixels / density);
        return m2.f_2.a(this, adWidth);
    }


}
