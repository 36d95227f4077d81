/*
 * Runs the start screen: onCreate inflates the layout, sizes views as fractions of the display,
 * tints and loads a native ad, and builds a drop-down popup with rate and privacy entries. The
 * buttons open other activities (device list, favourites, policy, exit) or send implicit intents
 * to the store page and the share sheet. The shared lastClickTime field debounces the menu, popup,
 * Start and Fav clicks together, so an accepted tap on any of them blocks all of them for one
 * second. Static fields on dratedor_SpleshScreen supply the ad unit id and colour strings, and
 * they receive splashStep before navigation.
 */
package dratedor.phillips_tv.remote_controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dratedor.phillips_tv.remote_controller.New.Fav_Activity;
import dratedor.phillips_tv.remote_controller.New.List_Device;

import java.util.ArrayList;

import a3.NativeAdOptions;
import util.DimensionUtil;
import ads.AdRequestFactory;
import m2.AdListener;
import m2.AdLoader;
import m2.k_2;
import m2.VideoOptions;

public class dratedor_Start_App extends Activity {

    /**
     * Holds the ad layout. bindAdViews registers its asset views, and populateNativeAd reads them
     * back through the getters.
     */
    public NativeAdView nativeAdView;
    int screenWidth,screenHeight;
    PopupWindow popupWindow;

    private AdLoader adLoader;
    /**
     * Holds the ad container, which stays GONE until an ad is populated. It must be assigned
     * before bindAdViews starts the load, because the load callback uses it.
     */
    private FrameLayout nativeAdsLayout;

    ImageView logoImage,startButton,toFavButton,homeMenuButton;
    Context context;
    LinearLayout bottomLayout;
    ImageView rateImage,privacyImage;

    public dratedor_Start_App() {
        new ArrayList<>();
    }

    private void bindViews() {
        logoImage=findViewById(R.id.logo_img);
        startButton=findViewById(R.id.start_btn);
        toFavButton=findViewById(R.id.tofav_btn);
        bottomLayout=findViewById(R.id.btm_lay);
        homeMenuButton=findViewById(R.id.home_menu);

        homeMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap that comes within 1000 ms of the last accepted debounced click. With
                // lastClickTime at 5000, a tap at 5600 returns early and a tap at 6200 opens the
                // popup.
                long clickTime = SystemClock.elapsedRealtime();
                if (clickTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // popupWindow is built by setupPopup inside onCreate, so it exists before any tap
                // is handled. The popup opens under the menu icon with no offset.
                popupWindow.showAsDropDown(view, 0, 0);
            }
        });
    }

    /**
     * Registers each asset view before the load starts. The casts in populateNativeAd therefore
     * rely on these ids being a TextView, Button, ImageView or RatingBar.
     */
    private void bindAdViews() {
        nativeAdView = findViewById(R.id.ad_view);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        loadNativeAd();      // Native Ad Load
    }

    /**
     * Builds a loader from the splash screen's ad unit id with a failure listener, ad options and
     * a loaded-ad callback. It then issues one request built by AdRequestFactory.
     */
    private void loadNativeAd() {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .b(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The ad unit id comes from dratedor_SpleshScreen.remoteHomeNative.
        adLoader = new AdLoader.Builder(this, dratedor_SpleshScreen.remoteHomeNative)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(k_2 loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load is only logged, and the container stays hidden.
                        Log.i("TAG", "onAdFailedToLoad: ");
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nAd) {
                        // The ad is shown only once the loader reports that it is no longer
                        // loading. Only then does the container become visible and get filled.
                        if (!adLoader.isLoading()) {
                            nativeAdsLayout.setVisibility(View.VISIBLE);
                            populateNativeAd(nAd, nativeAdView);
                        }
                    }
                })
                .build();

        adLoader.loadAd(AdRequestFactory.create(this));
    }

    /**
     * Fills the text assets, tints them, shows or hides the optional assets by null checks, and
     * then hands the ad to the view.
     */
    private void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
        });

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The colours come from dratedor_SpleshScreen strings. Color.parseColor throws on a null
        // or malformed value, and any failure resets all three views to the resource colours.
        try {
            ((TextView) nativeAdView.getHeadlineView()).setTextColor(Color.parseColor(dratedor_SpleshScreen.nativeTextColor));
            ((TextView) nativeAdView.getBodyView()).setTextColor(Color.parseColor(dratedor_SpleshScreen.nativeTextColor));
            nativeAdView.getCallToActionView().setBackgroundColor(Color.parseColor(dratedor_SpleshScreen.nativeBtnColor));
        }catch (Exception e){
            ((TextView) nativeAdView.getHeadlineView()).setTextColor(getResources().getColor(R.color.nativeTextColor));
            ((TextView) nativeAdView.getBodyView()).setTextColor(getResources().getColor(R.color.nativeTextColor));
            nativeAdView.getCallToActionView().setBackgroundColor(getResources().getColor(R.color.nativeBtnColor));
        }

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            // INVISIBLE keeps the icon's space in the layout. The advertiser view below uses GONE,
            // which collapses its space instead.
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has its content.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Sizes views as fractions of a 1080×1920 reference. For a 720×1280 display the logo becomes
     * 720*1032/1080 = 688 by 1280*975/1920 = 650. It reads the context field, so it must run after
     * that field is set and after bindViews.
     */
    private void setLayoutSizes() {
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 1032/1080,
                getResources().getDisplayMetrics().heightPixels * 975/1920
        );
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImage.setLayoutParams(logoLayoutParams);

        RelativeLayout.LayoutParams startLayoutParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(context,336),
                DimensionUtil.scaleHeight(context,339)
        );
        startLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        startButton.setLayoutParams(startLayoutParams);
        // The same params object goes to both buttons. Both get the same size and both are centred
        // in the parent.
        toFavButton.setLayoutParams(startLayoutParams);

        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(
                DimensionUtil.scaleWidth(context,1080),
                DimensionUtil.scaleHeight(context,983)
        );
        bottomLayout.setLayoutParams(bottomLayoutParams);

        // Both the width and the height go through scaleWidth.
        RelativeLayout.LayoutParams homeMenuParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(context,16),
                DimensionUtil.scaleWidth(context,70)
        );
        homeMenuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The top and right margins are each 50 reference units, scaled by width.
        homeMenuParams.setMargins(0,DimensionUtil.scaleWidth(context,50),DimensionUtil.scaleWidth(context,50),0);
        homeMenuButton.setLayoutParams(homeMenuParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The fullscreen flag is added before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_activity_start__app);

        // context must be set before setLayoutSizes, and bindViews must fill the view fields that
        // setLayoutSizes resizes.
        context = this;
        bindViews();
        setLayoutSizes();

        nativeAdsLayout=findViewById(R.id.flNativeAds);
        nativeAdsLayout.setVisibility(View.GONE);

        // Tints the ad container and attribution label from the splash screen's colour strings. If
        // either colour fails to parse, both fall back to the resource colours.
        try {
            nativeAdsLayout.setBackgroundColor(Color.parseColor(dratedor_SpleshScreen.nativeBgColor));
            findViewById(R.id.ad_attribution).setBackgroundColor(Color.parseColor(dratedor_SpleshScreen.nativeBtnColor));
        }catch (Exception e){
            nativeAdsLayout.setBackgroundColor(getResources().getColor(R.color.nativeBgColor));
            findViewById(R.id.ad_attribution).setBackgroundColor(getResources().getColor(R.color.nativeBtnColor));
        }

        // Must follow the nativeAdsLayout assignment, because the load callback shows that
        // container.
        bindAdViews(); // Native Ads Views Bind

        rateImage = findViewById(R.id.rate);
        privacyImage = findViewById(R.id.privacy);
        // Refreshes the stored screen size before the two 147×100 scaled-size calls below.
        ScreenAdHelper.updateScreenSize(this);
        ScreenAdHelper.setScaledSize(rateImage, 147, 100,true);
        ScreenAdHelper.setScaledSize(privacyImage, 147, 100,true);

        setupPopup();

        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rating dialog. The title feature is requested before show, as the
                // platform requires. This handler and the privacy handler below have no debounce.
                Dialog rateDialog = new rate_app(dratedor_Start_App.this, null);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.show();
            }
        });

        privacyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), dratedor_Policy.class));
            }
        });
    }

    /**
     * Builds the menu popup and sizes it from the display. On a 720×1280 screen the panel is
     * 720*413/1080 = 275 by 1280*230/1920 = 153 after integer truncation, and each entry is 244 by
     * 32.
     */
    private void setupPopup() {

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popup_home, null);

        LinearLayout mainLayout = popupView.findViewById(R.id.mainlay);

        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 413 / 1080,
                getResources().getDisplayMetrics().heightPixels * 230 / 1920
        );

        mainLayoutParams.setMargins(0, 0, getResources().getDisplayMetrics().widthPixels * 50 / 1080, 0);
        mainLayout.setLayoutParams(mainLayoutParams);

        ImageView rateButton = popupView.findViewById(R.id.rate_app);
        ImageView privacyPolicyButton = popupView.findViewById(R.id.privacy_policy);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                screenWidth*366/1080,
                screenHeight*48/1920
        );

        buttonParams.setMargins(0, screenHeight*10/1920, 0, screenHeight*10/1920);
        rateButton.setLayoutParams(buttonParams);
        privacyPolicyButton.setLayoutParams(buttonParams);

        // The fourth argument makes the popup focusable.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same shared one-second debounce as the menu icon, Start and Fav.
                long clickTime = SystemClock.elapsedRealtime();
                if (clickTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Closes the popup before leaving the screen.
                popupWindow.dismiss();
                try {
                    // Tries the market: scheme first. If no app handles it, it falls back to the
                    // https store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                }
                catch(ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long clickTime = SystemClock.elapsedRealtime();
                if (clickTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                popupWindow.dismiss();
                Intent privacyPolicy=new Intent(getApplicationContext(),dratedor_Policy.class);
                startActivity(privacyPolicy);
            }
        });
    }

    /**
     * Shared by every debounced handler. It starts at 0, and elapsedRealtime counts milliseconds
     * since boot, so the first tap is accepted once the device has been up for more than a second.
     */
    public long lastClickTime = 0;

    @Override
    public void onBackPressed() {
        // Does not call super, so this activity is not finished. Exit is opened on top of it
        // instead.
        Intent exit = new Intent(this, Exit.class);
        startActivity(exit);
    }

    /**
     * The (View) signature matches what an android:onClick binding requires, as do Share, Rate,
     * Policy and Fav.
     */
    public void Start(View view){
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Sets splashStep to 0 before opening List_Device; Fav sets it to 1 instead.
        dratedor_SpleshScreen.splashStep=0;
        Intent ll=new Intent(this, List_Device.class);
        startActivity(ll);
    }
    public void  Share(View view){

        // Shares the app's store link as plain text through a system chooser.
        String URLofYourApp = "https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT, URLofYourApp);
        startActivity(Intent.createChooser(share,"Share via"));
    }
    public void  Rate(View view){
        try {
            // Uses the same market-then-https fallback as the popup entry, without the debounce.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        catch(ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    public void  Policy(View view){

        Intent privacyPolicy=new Intent(getApplicationContext(),dratedor_Policy.class);
        startActivity(privacyPolicy);
    }
    public void Fav(View view){
        long clickTime = SystemClock.elapsedRealtime();
        if (clickTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Sets splashStep to 1 before opening Fav_Activity.
        dratedor_SpleshScreen.splashStep=1;
        Intent ll=new Intent(this, Fav_Activity.class);
        startActivity(ll);
    }
}
