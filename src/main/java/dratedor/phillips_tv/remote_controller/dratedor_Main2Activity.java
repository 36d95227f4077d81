/*
 * Shows a list of remote names for the device category passed in the launching intent, under a
 * sized toolbar and a banner ad. onCreate builds the ad, starts DatabaseCopyTask, reads the
 * "Device" extra and prepares the RecyclerView. The task shows a progress dialog first. It copies
 * the database from assets in the background when the file is absent, then on the UI thread fills
 * remoteNames through populateList and attaches an adapter. Tapping a row opens the screen chosen
 * by the device name and passes it the tapped name as "acname". onDestroy cancels the task and any
 * pending dismiss.
 */
package dratedor.phillips_tv.remote_controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.RemoteDatabaseHelper;

import util.DimensionUtil;
import helper.ItemClickListener;

import app.remote.layout.DeviceItem;

import ads.AdRequestFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public class dratedor_Main2Activity extends Activity {

    RecyclerView recyclerView;

    ProgressDialog progressDialog;

    /**
     * Distinct remote names in the order first returned by the database. The adapter shows this
     * list, and click positions index into it.
     */
    ArrayList<String> remoteNames = new ArrayList<>();
    private Context appContext;
    String deviceName;


    RemoteDatabaseHelper dbHelper;
    DatabaseCopyTask databaseCopyTask;
    Handler handler;

    ////////////////////////////////////////////////////////////////////////

    // Declare variables
    private FrameLayout adContainer;
    m2.h_2 adView;
    // Define the onClick attribute for fixing multiple clicks
    public long lastClickTime = 0;


    private void setupToolbar() {
        LinearLayout toolBar =  findViewById(R.id.tool_bar);
        ImageView imageViewBtnBack =  findViewById(R.id.btn_back);
        ImageView imageViewSave =  findViewById(R.id.fav_btn);
        TextView textViewTitle =  findViewById(R.id.topbar_text);

        textViewTitle.setText(deviceName);

        Typeface typeface = ResourcesCompat.getFont(appContext, R.font.montserratalternatesmedium);
        textViewTitle.setTypeface(typeface);

        // Sizes are given as reference values that DimensionUtil scales for this screen: 1080 by
        // 192 for the bar, 55 by 55 for each icon.
        RelativeLayout.LayoutParams layoutParamsTool = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(appContext,1080), DimensionUtil.scaleHeight(appContext,192));
        toolBar.setLayoutParams(layoutParamsTool);

        // One params object is shared by both icons, so they get the same size and are both
        // centered in their parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimensionUtil.scaleWidth(appContext,55), DimensionUtil.scaleHeight(appContext,55));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        imageViewBtnBack.setLayoutParams(layoutParams);
        imageViewSave.setLayoutParams(layoutParams);

    }


    /**
     * Converts dp to pixels as densityDpi / 160. For example, a 480 dpi screen gives a density of
     * 3.0, so 50 dp becomes 150 px.
     */
    public static float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return dp * density;
    }

    private void populateList() {

        // Loads the keys for the brand string resource and the current device name. Several items
        // can share a name, so the loop keeps only the first of each; for example, names A, A, B
        // add just A and B.
        List<DeviceItem> itemlist= dbHelper.listRemoteKeys(getResources().getString(R.string.brand), deviceName);

        for(int i = 0; i < itemlist.size(); i++) {
            if (!remoteNames.contains(itemlist.get(i).getName())) {
                remoteNames.add(itemlist.get(i).getName());
            }
        }

        // Dismiss dialog after some specific time
        handler = new Handler();
        // The dialog closes one second after the list is filled, not at once. The handler is kept
        // in a field so onDestroy can remove this callback if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progressDialog.dismiss();



            }
        }, 1000);
    }

    private m2.f_2 buildAdSize() {
        // Calculate the width of the ad from the screen width in dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, truncated. For example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return m2.f_2.a(this, adWidth);
    }

    private void setupAdBanner() {
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new m2.h_2(this);
        adView.setAdUnitId(dratedor_SpleshScreen.remoteRemotelistBanner);
        adContainer.addView(adView);

        // Determine the screen width to use the ideal ad size.
        m2.f_2 initialAdSize = buildAdSize();

        // Set the ad size on the ad view.
        adView.setAdSize(initialAdSize);

        View bannerLayout = findViewById(R.id.layADs);
        ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
        // The banner layout's height is taken from initialAdSize.b() read as dp and converted to
        // pixels with dpToPx.
        params.height = (int) dpToPx(initialAdSize.b(), this);

        // Create an ad request and load the banner ad.
        adView.b(AdRequestFactory.create(this));
    }

    // Define GoBack() method for multiple click
    public void GoBack(View view) {
        // Fix multiple clicks
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_activity_main2);

        setupAdBanner();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Set before setupToolbar and before any row click, both of which use appContext.
        appContext = this;

        dbHelper = new RemoteDatabaseHelper(this);
        databaseCopyTask = new DatabaseCopyTask();
        // execute() runs onPreExecute on this thread before returning, so progressDialog exists
        // from here on, including when onDestroy dismisses it.
        databaseCopyTask.execute();

        // Read after the task starts. This still works because only onPostExecute uses deviceName,
        // and it runs on the main thread only after onCreate returns.
        deviceName = getIntent().getStringExtra("Device");

        recyclerView = (RecyclerView) findViewById(R.id.consol);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        setupToolbar();

    }

    @Override
    protected void onDestroy() {
        // Leaving while the list loads: the task and the delayed dismiss stop, and the dialog
        // closes with the screen.
        databaseCopyTask.cancel(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Runs once per onCreate. onPreExecute shows the dialog, doInBackground only makes sure the
     * database file exists, and onPostExecute fills the list and wires up row clicks.
     */
    class DatabaseCopyTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            File dbFile = getDatabasePath("Philips");
            // The copy happens only on first use. Afterwards the existing file is reused
            // untouched.
            if (!dbFile.exists()) {
                // Only copy the database if it doesn't exist
                dbHelper.getReadableDatabase();
                // Success and failure are only logged. onPostExecute runs either way and reads
                // whatever the database holds.
                boolean copied = dbHelper.copyDatabaseFromAssets(dratedor_Main2Activity.this);

                if (copied) {
                    Log.e("Database Status", "Database Copied");
                } else {
                    Log.e("Database Status", "Database Copy error");
                }


            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The query in populateList runs here on the UI thread. remoteNames must be filled
            // before the adapter below is given the list.
            populateList();

            // Create a new adapter for the list of remote names
            TextItemAdapter consolAdapter = new TextItemAdapter(dratedor_Main2Activity.this, remoteNames, new ItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    Intent intent = null;

                    // Only these five names open a screen. Any other value leaves intent null, so
                    // nothing starts.
                    switch (deviceName) {
                        case "SoundBar":
                            intent = new Intent(appContext, dratedor_SoundBar_Activity.class);
                            break;

                        case "HomeTheater":
                            intent = new Intent(appContext, dratedor_HomeTheaterActivity.class);
                            break;

                        case "DVDPlayers":
                            intent = new Intent(appContext, dratedor_DVDPlayers_Activity.class);
                            break;

                        case "BluRayPlayers":
                            intent = new Intent(appContext, dratedor_BluRayPlayersActivity.class);
                            break;

                        case "TV":
                            intent = new Intent(appContext, dratedor_TV.class);
                            break;
                    }

                    if (intent != null) {
                        // The position indexes remoteNames, the same list the adapter displays.
                        intent.putExtra("acname", remoteNames.get(position));
                        startActivity(intent);
                    }
                }

                @Override
                public void onItemChecked(int position, boolean isChecked) {

                }
            });

            // Set the adapter to the RecyclerView
            recyclerView.setAdapter(consolAdapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            progressDialog = new ProgressDialog(dratedor_Main2Activity.this);
            progressDialog.setMessage("Loading Remote!!!...");
            progressDialog.show();
        }

    }

}
