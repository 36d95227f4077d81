/*
 * Lists the favorite remotes stored in the app database and, when one is tapped, opens the remote
 * screen that matches the favorite's brand, passing the favorite's sub-type under the "acname"
 * extra. onCreate lays out the views and starts FavLoadTask, which copies the "Philips" database
 * from assets off the main thread when it is missing, then reads the favorites through
 * refreshFavorites and attaches a TextItemAdapter over remoteNames. A tap on a known brand first
 * passes a gate on the static adCounter and adState. On gated taps the screen opens from callbacks
 * of an object kept in ScreenAdHelper.interstitialAd or loaded on the spot through w2.a_2.a,
 * subject to a time window and a show cap held in ScreenAdHelper's static fields. Each tap clears
 * keepLoaded, so onResume re-reads the favorites on return, and the banner view is built the first
 * time six or more favorites are seen.
 */
package dratedor.phillips_tv.remote_controller.New;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.FavoriteItem;
import app.remote.RemoteDatabaseHelper;

import ads.AdRequestFactory;

import dratedor.phillips_tv.remote_controller.MyApplication;
import dratedor.phillips_tv.remote_controller.R;
import dratedor.phillips_tv.remote_controller.ScreenAdHelper;
import dratedor.phillips_tv.remote_controller.TextItemAdapter;
import dratedor.phillips_tv.remote_controller.dratedor_BluRayPlayersActivity;
import dratedor.phillips_tv.remote_controller.dratedor_DVDPlayers_Activity;
import dratedor.phillips_tv.remote_controller.dratedor_HomeTheaterActivity;
import dratedor.phillips_tv.remote_controller.dratedor_SoundBar_Activity;
import dratedor.phillips_tv.remote_controller.dratedor_SpleshScreen;
import dratedor.phillips_tv.remote_controller.dratedor_TV;

import util.DimensionUtil;
import helper.ItemClickListener;

import java.util.ArrayList;

import m2.f_2;
import m2.h_2;
import m2.j_2;
import m2.k_2;

/**
 * The five brand cases in onItemClick repeat one flow that differs only in the target activity
 * class. A change to the gating, the extra or the callbacks has to be made in all five copies to
 * keep them in step.
 */
public class Fav_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Compared without regard to case. When it equals "0", every brand case sets adCounter back to
     * 0 before testing it, so every tap on a known brand goes down the gated path. Any other value
     * leaves the every-third-tap rhythm of adCounter in place. It is public and static, so it
     * keeps its value across instances of this activity.
     */
    public static String adState = "1";
    /**
     * Counts taps on the five known brands across all instances, since it is static; the default
     * case leaves it alone. The gate tests the value before the tap's own increment. Starting from
     * 0, taps one, four and seven see 0, 3 and 6 and take the gated path, while taps two, three,
     * five and six open their screen directly.
     */
    public static int adCounter = 0;
    /**
     * Created in onCreate before FavLoadTask starts. The task's background step uses it to copy
     * the database, and refreshFavorites uses it on the main thread to list the favorites.
     */
    RemoteDatabaseHelper dbHelper;
    RecyclerView favList;
    /**
     * refreshFavorites shows it when the favorites list is empty and hides it otherwise.
     */
    ImageView noDataView;

    /**
     * Holds one sub-type string per favorite, in favItems order, and is the list the adapter
     * displays. refreshFavorites clears and refills this same object rather than assigning a new
     * list, so the adapter and this field keep pointing at one list, and a click position names
     * the same favorite in both lists.
     */
    private ArrayList<String> remoteNames = new ArrayList<>();
    /**
     * Starts true so the onResume that follows onCreate does not reload, which leaves the first
     * read to FavLoadTask. Every tap sets it to false, and the next onResume reloads the list and
     * sets it back to true.
     */
    private boolean keepLoaded = true;
    /**
     * Replaced by the list returned from dbHelper.listFavorites on each refreshFavorites call;
     * onItemClick reads the brand from it by position.
     */
    private ArrayList<FavoriteItem> favItems = new ArrayList<>();
    /**
     * Null until FavLoadTask.onPostExecute builds it, which can happen after onResume has already
     * run; that is why onResume checks it for null.
     */
    private TextItemAdapter favAdapter;


    /**
     * Null until setupAd assigns it, which happens only once six or more favorites have been seen;
     * refreshFavorites checks for null before hiding it.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until setupAd runs. refreshFavorites tests it, so setupAd runs at most once per
     * activity instance, even when the count drops below six and later climbs back.
     */
    h_2 bannerAd;

    /**
     * Time from SystemClock.elapsedRealtime of the last back tap that GoBack let through; it
     * starts at 0.
     */
    public long lastClickTime = 0;



    /**
     * Sizes the toolbar and its two buttons from design values scaled by DimensionUtil: the bar
     * from 1080 by 192 and each button from 55 by 55, each centred in its parent.
     */
    private void setupToolbar() {
        ImageView favBtn = findViewById(R.id.fav_btn);
        ImageView backBtn = findViewById(R.id.btn_back);
        LinearLayout toolbarLayout = findViewById(R.id.tool_bar);

        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(this, 1080), DimensionUtil.scaleHeight(this, 192));
        toolbarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        toolbarLayout.setLayoutParams(toolbarParams);

        // One LayoutParams object is built and set on both buttons, so the two share it; giving
        // one button a different size later means giving it its own params object.
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                DimensionUtil.scaleWidth(this, 55), DimensionUtil.scaleHeight(this, 55));
        btnParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        favBtn.setLayoutParams(btnParams);
        backBtn.setLayoutParams(btnParams);
    }

    /**
     * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline held in
     * DENSITY_DEFAULT. For densityDpi 480 the factor is 3.0, so 50 dp gives 150 px; setupAd uses
     * it to size the row that holds the banner.
     */
    public static float dpToPixels(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast to float keeps the fraction: at 420 dpi the factor is 2.625, where integer
        // division would give 2.
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Started once from onCreate. The background step only makes sure the database file exists;
     * the read and all view work happen in onPostExecute, which runs on the main thread after
     * doInBackground has returned.
     */
    class FavLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The copy runs only when no database file named "Philips" exists at the app's
            // database path, so later launches skip it. getReadableDatabase is called on the
            // helper before the copy starts.
            if (!getDatabasePath("Philips").exists()) {
                dbHelper.getReadableDatabase();
                boolean success = dbHelper.copyDatabaseFromAssets(Fav_Activity.this);
                // The copy result is only logged. On a failed copy the task still completes, and
                // onPostExecute lists whatever the helper returns.
                Log.e("Database Status", success ? "Database Copied" : "Database Copy error");
            }
            // Nothing is handed to onPostExecute; the task's result is the file on disk.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Reads the favorites before the adapter is built, so the adapter starts with a filled
            // remoteNames list. Because this runs after doInBackground, the read happens after the
            // copy step.
            refreshFavorites();

            // The adapter is given remoteNames itself, so later refills of that list appear once
            // onResume calls notifyDataSetChanged. The onItemChecked callback is left empty on
            // this screen.
            favAdapter = new TextItemAdapter(Fav_Activity.this, remoteNames, new ItemClickListener() {
                @Override
                public void onItemChecked(int position, boolean isChecked) {
                    // Not needed here
                }

                @Override
                public void onItemClick(int position) {
                    // position indexes both favItems and remoteNames; refreshFavorites fills them
                    // in the same order, one name per item, so the brand and the "acname" extra
                    // always come from the same favorite.
                    String remoteType = favItems.get(position).getBrand();
                    // Matching is exact and case-sensitive against the five brand strings, and any
                    // other brand falls to default. A null brand would make the switch itself
                    // throw NullPointerException.
                    switch (remoteType) {
                        // Each of the five cases follows this flow. The adState reset and the
                        // counter gate decide whether the tap goes through the callback path;
                        // inside the gate the object kept in ScreenAdHelper is tried first, then a
                        // fresh load, and an exception falls back to opening the screen directly.
                        // After the branch, adCounter is raised and keepLoaded cleared.
                        case "DVDPlayers": {
                            if (adState.equalsIgnoreCase("0")) {
                                adCounter = 0;
                            }
                            // The gated path is taken when adCounter is 0, 3, 6 and so on; the
                            // counter is read here before this tap's increment further down.
                            if (adCounter % 3 == 0) {
                                // An exception thrown while registering callbacks, starting a load
                                // or calling d() is caught below, where the DVD screen still
                                // opens, so a failure there does not leave the tap without a
                                // screen.
                                try {
                                    // Uses the object kept in ScreenAdHelper.interstitialAd when
                                    // it is non-null and fullscreenFav is not the string "11";
                                    // otherwise the else branch chooses between loading one now
                                    // and opening the screen at once.
                                    if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11")) {
                                        // Set before d() is reached and cleared again in b() and
                                        // c(), or at once when the cap opens the screen.
                                        MyApplication.adSuppressed = true;
                                        // The callbacks are registered through b(...) before any
                                        // d() call, so they are in place whenever the object calls
                                        // back. b() and c() both clear adSuppressed, call
                                        // loadInterstitialAd and open the DVD screen; only b()
                                        // raises adShowCount, so a run that ends in c() does not
                                        // count toward the cap.
                                        ScreenAdHelper.interstitialAd.b(new j_2() {
                                            @Override
                                            public void b() {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.adShowCount++;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                                // remoteNames is read when the callback runs, not
                                                // when the tap happened, at the position captured
                                                // from onItemClick.
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void c(m2.a_2 adError) {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void e() {
                                                // Clears the shared reference, so the next gated tap
                                                // takes the fresh-load branch unless
                                                // loadInterstitialAd has stored a new object by
                                                // then.
                                                ScreenAdHelper.interstitialAd = null;
                                            }
                                        });
                                        // Once showIntervalMillis has passed since lastShowTime, a
                                        // new window starts: adShowCount goes to 0, the time is
                                        // stamped and d() is called. Within a window d() is called
                                        // only while adShowCount is below maxShowCount. With a
                                        // 60000 ms interval and a cap of 2, gated taps at 100000,
                                        // 120000 and 140000 ms that each end in b() give d(), d(),
                                        // then a direct open; a tap at 170000 ms starts a new
                                        // window.
                                        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                                            ScreenAdHelper.adShowCount = 0;
                                            ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    } else {
                                        // Without a kept object, a load starts only when
                                        // fullscreenFav is not "11" and adsLoadingFlg is "1";
                                        // otherwise the screen opens at once after calling
                                        // loadInterstitialAd.
                                        if (!dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlg.equalsIgnoreCase("1")) {
                                            // The dialog cannot be cancelled by the user and lives
                                            // in a local captured by both load callbacks, each of
                                            // which dismisses it.
                                            ProgressDialog progressDialog = new ProgressDialog(Fav_Activity.this);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("Please Wait...");
                                            // The dialog shows when a new window would start or
                                            // the cap has not been reached, the same test the load
                                            // callback makes before calling d(). When the cap is
                                            // already reached inside the window, the load still
                                            // runs but no dialog is shown.
                                            if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis || (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount)) {
                                                progressDialog.show();
                                            }
                                            // Starts a load with the activity, the fullscreenFav
                                            // string and a request from AdRequestFactory. The
                                            // outcome arrives in the w2.b_2 callback: b(...)
                                            // receives a loaded object, and a(...) receives a k_2
                                            // on the error path.
                                            w2.a_2.a(Fav_Activity.this, dratedor_SpleshScreen.fullscreenFav, AdRequestFactory.create(Fav_Activity.this), new w2.b_2() {
                                                @Override
                                                public void b(w2.a_2 interstitialAd) {
                                                    // Callbacks go on the object passed to b(...), which
                                                    // is not stored in ScreenAdHelper; its e() therefore
                                                    // has nothing to clear and is left empty.
                                                    interstitialAd.b(new j_2() {
                                                        @Override
                                                        public void b() {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.adShowCount++;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void c(m2.a_2 adError) {

                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void e() {
                                                        }
                                                    });
                                                    // Set only once an object has arrived. It is cleared
                                                    // again in the callbacks after d(), or right below
                                                    // when the cap sends the tap straight to the screen.
                                                    MyApplication.adSuppressed = true;
                                                    // Same window and cap rule as the kept-object
                                                    // branch, written with the time test inverted:
                                                    // inside the window the cap decides, and outside it
                                                    // a new window starts and d() is called.
                                                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
                                                        if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        } else {
                                                            interstitialAd.d(Fav_Activity.this);
                                                        }
                                                    } else {
                                                        ScreenAdHelper.adShowCount = 0;
                                                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                                        interstitialAd.d(Fav_Activity.this);
                                                    }
                                                    // Dismissed after d() has been called or the screen
                                                    // opened; the isShowing check covers the case where
                                                    // the cap kept the dialog from being shown.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void a(k_2 adLoadError) {
                                                    // On the error path the dialog is dismissed before
                                                    // the screen opens, and loadInterstitialAd is still
                                                    // called.
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                    Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                                    intent1.putExtra("acname", remoteNames.get(position));
                                                    startActivity(intent1);
                                                }
                                            });

                                        } else {
                                            // Neither a kept object nor a load applies, so the
                                            // screen opens at once; loadInterstitialAd is still
                                            // called, as on each direct open inside the gate.
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Catches any exception thrown inside the try, including from
                                    // the kept or loaded object, and opens the screen with
                                    // loadInterstitialAd called first, like the other exits of the
                                    // gate.
                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                    intent.putExtra("acname", remoteNames.get(position));
                                    startActivity(intent);
                                }
                            } else {
                                // Taps outside the gate open the screen without calling
                                // loadInterstitialAd or touching adSuppressed.
                                Intent intent = new Intent(Fav_Activity.this, dratedor_DVDPlayers_Activity.class);
                                intent.putExtra("acname", remoteNames.get(position));
                                startActivity(intent);

                            }
                            // Raised on every tap of a known brand, whichever path was taken. On
                            // the callback paths it is raised before the screen opens, since those
                            // callbacks run later.
                            adCounter++;

                            // Clearing this makes the next onResume reload the favorites and
                            // update the adapter, so changes made on the opened screen show up on
                            // return.
                            keepLoaded = false;
                            break;
                        }
                        // Same flow as DVDPlayers, with dratedor_BluRayPlayersActivity as the
                        // target; only the class in each Intent differs.
                        case "BluRayPlayers":
                            if (adState.equalsIgnoreCase("0")) {
                                adCounter = 0;
                            }
                            // All five cases share the static adCounter, so taps on different
                            // brands advance one count: a DVD tap at count 0 followed by a Blu-ray
                            // tap at count 1 sends the Blu-ray tap straight to its screen.
                            if (adCounter % 3 == 0) {
                                try {
                                    if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11")) {
                                        MyApplication.adSuppressed = true;
                                        ScreenAdHelper.interstitialAd.b(new j_2() {
                                            @Override
                                            public void b() {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.adShowCount++;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void c(m2.a_2 adError) {

                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void e() {
                                                // The kept object is shared by all five cases, so
                                                // clearing it here affects the next gated tap on any
                                                // brand.
                                                ScreenAdHelper.interstitialAd = null;
                                            }
                                        });
                                        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                                            // adShowCount and lastShowTime are static fields of
                                            // ScreenAdHelper, so the window and cap checked here
                                            // are shared by all five cases and carry over between
                                            // visits to this screen.
                                            ScreenAdHelper.adShowCount = 0;
                                            ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    } else {
                                        if (!dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlg.equalsIgnoreCase("1")) {
                                            ProgressDialog progressDialog = new ProgressDialog(Fav_Activity.this);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("Please Wait...");
                                            if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis || (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount)) {
                                                progressDialog.show();
                                            }
                                            w2.a_2.a(Fav_Activity.this, dratedor_SpleshScreen.fullscreenFav, AdRequestFactory.create(Fav_Activity.this), new w2.b_2() {
                                                @Override
                                                public void b(w2.a_2 interstitialAd) {
                                                    interstitialAd.b(new j_2() {
                                                        @Override
                                                        public void b() {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.adShowCount++;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void c(m2.a_2 adError) {

                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void e() {

                                                        }
                                                    });
                                                    MyApplication.adSuppressed = true;
                                                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
                                                        if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        } else {
                                                            interstitialAd.d(Fav_Activity.this);
                                                        }
                                                    } else {
                                                        ScreenAdHelper.adShowCount = 0;
                                                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                                        interstitialAd.d(Fav_Activity.this);
                                                    }
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void a(k_2 adLoadError) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                    Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                                    intent1.putExtra("acname", remoteNames.get(position));
                                                    startActivity(intent1);
                                                }
                                            });

                                        } else {

                                            // As in the other cases, loadInterstitialAd is called
                                            // even though no object was used on this path.
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                    intent.putExtra("acname", remoteNames.get(position));
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Fav_Activity.this, dratedor_BluRayPlayersActivity.class);
                                intent.putExtra("acname", remoteNames.get(position));
                                startActivity(intent);

                            }
                            adCounter++;

                            keepLoaded = false;
                            break;
                        // Same flow as DVDPlayers, with dratedor_HomeTheaterActivity as the
                        // target.
                        case "HomeTheater":
                            if (adState.equalsIgnoreCase("0")) {
                                adCounter = 0;
                            }
                            // With adState "0" the counter was just reset, so 0 % 3 is 0 and this
                            // test passes on every tap; the increment after the branch is undone
                            // by the reset on the next tap.
                            if (adCounter % 3 == 0) {
                                try {
                                    if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11")) {
                                        MyApplication.adSuppressed = true;
                                        ScreenAdHelper.interstitialAd.b(new j_2() {
                                            @Override
                                            public void b() {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.adShowCount++;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void c(m2.a_2 adError) {

                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void e() {
                                                ScreenAdHelper.interstitialAd = null;
                                            }
                                        });
                                        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                                            ScreenAdHelper.adShowCount = 0;
                                            ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                            // A new window starts from this tap's time, so the
                                            // next showIntervalMillis of gated taps are measured
                                            // against it.
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    } else {
                                        if (!dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlg.equalsIgnoreCase("1")) {
                                            ProgressDialog progressDialog = new ProgressDialog(Fav_Activity.this);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("Please Wait...");
                                            if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis || (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount)) {
                                                progressDialog.show();
                                            }
                                            w2.a_2.a(Fav_Activity.this, dratedor_SpleshScreen.fullscreenFav, AdRequestFactory.create(Fav_Activity.this), new w2.b_2() {
                                                @Override
                                                public void b(w2.a_2 interstitialAd) {
                                                    interstitialAd.b(new j_2() {
                                                        @Override
                                                        public void b() {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.adShowCount++;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void c(m2.a_2 adError) {

                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void e() {

                                                        }
                                                    });
                                                    MyApplication.adSuppressed = true;
                                                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
                                                        if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        } else {
                                                            interstitialAd.d(Fav_Activity.this);
                                                        }
                                                    } else {
                                                        ScreenAdHelper.adShowCount = 0;
                                                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                                        interstitialAd.d(Fav_Activity.this);
                                                    }
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void a(k_2 adLoadError) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    // On the error path adShowCount and lastShowTime
                                                    // stay unchanged, since neither d() nor the window
                                                    // logic ran.
                                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                    Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                                    intent1.putExtra("acname", remoteNames.get(position));
                                                    startActivity(intent1);
                                                }
                                            });

                                        } else {

                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                    intent.putExtra("acname", remoteNames.get(position));
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Fav_Activity.this, dratedor_HomeTheaterActivity.class);
                                intent.putExtra("acname", remoteNames.get(position));
                                startActivity(intent);

                            }
                            adCounter++;

                            keepLoaded = false;
                            break;
                        // Same flow as DVDPlayers, with dratedor_TV as the target.
                        case "TV":
                            if (adState.equalsIgnoreCase("0")) {
                                adCounter = 0;
                            }
                            if (adCounter % 3 == 0) {
                                try {
                                    if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11")) {
                                        MyApplication.adSuppressed = true;
                                        ScreenAdHelper.interstitialAd.b(new j_2() {
                                            @Override
                                            public void b() {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.adShowCount++;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void c(m2.a_2 adError) {

                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void e() {
                                                ScreenAdHelper.interstitialAd = null;
                                            }
                                        });
                                        // If a d() call ends in c() rather than b(), adShowCount
                                        // stays as it was, so that run leaves room under the cap
                                        // for another d() in the same window.
                                        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                                            ScreenAdHelper.adShowCount = 0;
                                            ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    } else {
                                        if (!dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlg.equalsIgnoreCase("1")) {
                                            ProgressDialog progressDialog = new ProgressDialog(Fav_Activity.this);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("Please Wait...");
                                            if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis || (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount)) {
                                                progressDialog.show();
                                            }
                                            w2.a_2.a(Fav_Activity.this, dratedor_SpleshScreen.fullscreenFav, AdRequestFactory.create(Fav_Activity.this), new w2.b_2() {
                                                @Override
                                                public void b(w2.a_2 interstitialAd) {
                                                    interstitialAd.b(new j_2() {
                                                        @Override
                                                        public void b() {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.adShowCount++;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void c(m2.a_2 adError) {

                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void e() {

                                                        }
                                                    });
                                                    MyApplication.adSuppressed = true;
                                                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
                                                        if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        } else {
                                                            interstitialAd.d(Fav_Activity.this);
                                                        }
                                                    } else {
                                                        ScreenAdHelper.adShowCount = 0;
                                                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                                        interstitialAd.d(Fav_Activity.this);
                                                    }
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void a(k_2 adLoadError) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                    Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                                    intent1.putExtra("acname", remoteNames.get(position));
                                                    startActivity(intent1);
                                                }
                                            });

                                        } else {

                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_TV.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(Fav_Activity.this, dratedor_TV.class);
                                    intent.putExtra("acname", remoteNames.get(position));
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Fav_Activity.this, dratedor_TV.class);
                                intent.putExtra("acname", remoteNames.get(position));
                                startActivity(intent);

                            }
                            adCounter++;

                            keepLoaded = false;
                            break;
                        // Same flow as DVDPlayers, with dratedor_SoundBar_Activity as the target.
                        case "SoundBar":
                            if (adState.equalsIgnoreCase("0")) {
                                adCounter = 0;
                            }
                            if (adCounter % 3 == 0) {
                                try {
                                    if (ScreenAdHelper.interstitialAd != null  && !dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11")) {
                                        MyApplication.adSuppressed = true;
                                        ScreenAdHelper.interstitialAd.b(new j_2() {
                                            @Override
                                            public void b() {
                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.adShowCount++;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void c(m2.a_2 adError) {

                                                MyApplication.adSuppressed = false;
                                                ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                                intent1.putExtra("acname", remoteNames.get(position));
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void e() {
                                                ScreenAdHelper.interstitialAd = null;
                                            }
                                        });
                                        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                                            ScreenAdHelper.adShowCount = 0;
                                            ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                                            ScreenAdHelper.interstitialAd.d(Fav_Activity.this);
                                        } else {
                                            MyApplication.adSuppressed = false;
                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    } else {
                                        if (!dratedor_SpleshScreen.fullscreenFav.equalsIgnoreCase("11") &&dratedor_SpleshScreen.adsLoadingFlg.equalsIgnoreCase("1")) {
                                            ProgressDialog progressDialog = new ProgressDialog(Fav_Activity.this);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setMessage("Please Wait...");
                                            if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis || (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount)) {
                                                progressDialog.show();
                                            }
                                            w2.a_2.a(Fav_Activity.this, dratedor_SpleshScreen.fullscreenFav, AdRequestFactory.create(Fav_Activity.this), new w2.b_2() {
                                                @Override
                                                public void b(w2.a_2 interstitialAd) {
                                                    interstitialAd.b(new j_2() {
                                                        @Override
                                                        public void b() {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.adShowCount++;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void c(m2.a_2 adError) {

                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        }

                                                        @Override
                                                        public void e() {
                                                        }
                                                    });
                                                    MyApplication.adSuppressed = true;
                                                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime < ScreenAdHelper.showIntervalMillis) {
                                                        if (ScreenAdHelper.adShowCount >= ScreenAdHelper.maxShowCount) {
                                                            MyApplication.adSuppressed = false;
                                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                                            intent1.putExtra("acname", remoteNames.get(position));
                                                            startActivity(intent1);
                                                        } else {
                                                            interstitialAd.d(Fav_Activity.this);
                                                        }
                                                    } else {
                                                        ScreenAdHelper.adShowCount = 0;
                                                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                                                        interstitialAd.d(Fav_Activity.this);
                                                    }
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void a(k_2 adLoadError) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                                    Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                                    intent1.putExtra("acname", remoteNames.get(position));
                                                    startActivity(intent1);
                                                }
                                            });

                                        } else {

                                            ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                            Intent intent1 = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                            intent1.putExtra("acname", remoteNames.get(position));
                                            startActivity(intent1);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ScreenAdHelper.loadInterstitialAd(getApplicationContext());
                                    Intent intent = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                    intent.putExtra("acname", remoteNames.get(position));
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Fav_Activity.this, dratedor_SoundBar_Activity.class);
                                intent.putExtra("acname", remoteNames.get(position));
                                startActivity(intent);

                            }
                            // As in the other cases, raised after the branch whichever path it
                            // took.
                            adCounter++;

                            keepLoaded = false;
                            break;
                        // An unknown brand opens no screen and leaves adCounter unchanged; only
                        // keepLoaded is cleared, so the list still reloads on the next onResume.
                        default:
                            keepLoaded = false;
                            break;
                    }
                }
            });

            // The adapter is attached only here, so the list shows nothing until the background
            // step has finished.
            favList.setAdapter(favAdapter);
        }
    }

    /**
     * Rebuilds remoteNames from the favorites, then sets the banner and empty-view visibility from
     * the count. It is called from onPostExecute and onResume, both on the main thread. With seven
     * favorites the names list gets seven entries, the banner is built once and shown, and the
     * empty view is hidden; after a drop to three, the container is hidden but bannerAd is kept.
     */
    private void refreshFavorites() {
        remoteNames.clear();
        // favItems is replaced by the returned list; if listFavorites returned null, the size()
        // call below would throw NullPointerException.
        favItems = dbHelper.listFavorites();
        for (int i = 0; i < favItems.size(); i++) {
            remoteNames.add(favItems.get(i).getSubType());
        }

        // The banner is set up once, when there are six or more favorites; with five or fewer it
        // is hidden.
        if (favItems.size() >= 6) {
            // The null test on bannerAd makes setupAd run only on the first refresh that sees six
            // or more favorites; setupAd also assigns adContainer, which the next line needs.
            if (bannerAd == null) {
                setupAd();
            }
            // Shown on each refresh with six or more favorites, which reverses an earlier GONE
            // from a refresh with fewer.
            adContainer.setVisibility(View.VISIBLE);
        } else if(adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }

        // The empty view depends only on favItems being empty, independent of the banner rule
        // above.
        if (favItems.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }
    /**
     * Takes the screen width in dp, truncated to an int, and returns what f_2.a gives for this
     * activity and that width. A 1080 px wide screen at density 2.75 gives 392.7, truncated to
     * 392.
     */
    private f_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        int adWidth = (int) (widthPixels / density);
        return f_2.a(this, adWidth);
    }

    /**
     * Builds the banner once: finds the container, creates the h_2 view with the unit id from
     * dratedor_SpleshScreen.pubId, adds it to the container, sets its size, sizes the layADs row
     * to match and only then issues the request.
     */
    private void setupAd() {
         adContainer =  findViewById(R.id.ad_view_container);
        bannerAd = new h_2(this);
        // The unit id is read from the static pubId at call time, so whatever value that field
        // holds when the sixth favorite first appears is the one used.
        bannerAd.setAdUnitId(dratedor_SpleshScreen.pubId);
        adContainer.addView(bannerAd);
        f_2 adSize = getAdSize();
        bannerAd.setAdSize(adSize);
        // adSize.b() is treated as a dp value and converted with dpToPixels, then truncated; for
        // example 50 at densityDpi 440 gives 137.5, stored as 137 px.
        findViewById(R.id.layADs).getLayoutParams().height = (int) dpToPixels(adSize.b(), this);
        // The request goes out last, after unit id and size have been set on the view.
        bannerAd.b(AdRequestFactory.create(this));

    }

    /**
     * Ignores a back tap that comes within 1000 ms of the last accepted one. Taps at 5000 and 5600
     * ms let only the first through; a tap at 6100 ms is accepted. Since lastClickTime starts at
     * 0, the first tap passes once the clock is past 1000 ms.
     */
    public void GoBack(View view){
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        // Stamped before onBackPressed so a second tap during the close is measured against this
        // one.
        lastClickTime = SystemClock.elapsedRealtime();
        onBackPressed();
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Order matters: the fullscreen flag and content view come first, the views are looked up,
     * dbHelper is created before FavLoadTask uses it, and the task runs asynchronously, so
     * setupToolbar runs while the list is still empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before setContentView, so the window starts without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fav_);
        noDataView = findViewById(R.id.nodata);
        ScreenAdHelper.setScaledSize(noDataView, 606, 573, true);
        favList = findViewById(R.id.rc_FavList);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
        // letting it skip a full layout pass on item changes.
        favList.setHasFixedSize(true);
        favList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dbHelper = new RemoteDatabaseHelper(this);
        // AsyncTask.execute runs tasks one at a time on a shared serial executor, so this task can
        // wait behind other AsyncTasks in the app.
        new FavLoadTask().execute();
        setupToolbar();
    }

    /**
     * Reloads only after a tap has cleared keepLoaded; a plain resume, such as after onCreate,
     * keeps the current list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!keepLoaded) {
            refreshFavorites();
            // favAdapter can still be null if the user returns before FavLoadTask has finished;
            // refreshFavorites has already run in that case, and onPostExecute will build the
            // adapter over the same list.
            if (favAdapter != null) {
                // Passes the same remoteNames object the adapter already holds, refilled in place
                // by refreshFavorites.
                favAdapter.setItems(remoteNames);
                // The whole list is redrawn, since a refresh can add, remove or reorder any number
                // of rows.
                favAdapter.notifyDataSetChanged();
            }
            keepLoaded = true;
        }
    }

}
