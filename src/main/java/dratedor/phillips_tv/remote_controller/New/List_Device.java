/*
 * Activity that shows the device types chosen in DeviceStatusChecker as a two-column grid, with an
 * h_2 view added to ad_view_container and layADs sized to match it. Taps go to ItemClickListener,
 * which reads deviceNames and the static clickCount and adFlag kept here. A selection popup writes
 * each checkbox straight to the DeviceStatusChecker. On save, it rebuilds deviceNames and pushes
 * the list to the adapter.
 */
package dratedor.phillips_tv.remote_controller.New;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.DeviceAdapter;
import app.devices.DeviceSelectAdapter;

import dratedor.phillips_tv.remote_controller.R;
import dratedor.phillips_tv.remote_controller.dratedor_SpleshScreen;

import helper.DeviceStatusChecker;
import util.DimensionUtil;

import java.util.ArrayList;

import m2.f_2;
import m2.h_2;
import m2.m_2;

import s2.b_2;
import s2.c_2;

import ads.AdRequestFactory;

public class List_Device extends androidx.appcompat.app.AppCompatActivity {
  /**
   * ItemClickListener compares this with "0". It is static, so every instance and the listener
   * share it.
   */
  public static String adFlag = "1";
  private FrameLayout adContainer;
  private Context context;
  private DeviceAdapter deviceAdapter;
  /**
   * Counts grid taps across all instances in the process. ItemClickListener takes the ad path when
   * the value is a multiple of three.
   */
  public static int clickCount = 0;
  DeviceStatusChecker remoteSettings;
  private RecyclerView deviceRecycler;
  /**
   * Filled by loadDeviceNames and handed to DeviceAdapter. Tap positions in ItemClickListener
   * index into it.
   */
  ArrayList<String> deviceNames = new ArrayList();

  /* for dialog */
  ArrayList<String> remoteNames = new ArrayList();

  //for banner
  h_2 adView;

  /**
   * Lets a view's click act like the back key.
   */
  public void GoBack(View view){
    onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow()// full screen
        .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_list__device);

    //initialize SDK
    m_2.a(this, new c_2() {
      // The handler body is empty and nothing waits on it, so ad() runs as soon as m_2.a returns.
      public void a(@NonNull b_2 initStatus) {
      }
    });


    //ad
    ad();

    // Must be set before performOnViews, which passes context to DimensionUtil. ad() runs earlier
    // and uses this instead.
    context = List_Device.this;

    remoteSettings = new DeviceStatusChecker(this);

    // remoteSettings must exist first, and the list must be filled before DeviceAdapter receives
    // it.
    loadDeviceNames();
    // set up the RecyclerView
    deviceRecycler = findViewById(R.id.rc_list_device);
    deviceRecycler.setHasFixedSize(true);
    deviceRecycler.setLayoutManager(new GridLayoutManager(List_Device.this, 2));
    deviceAdapter = new DeviceAdapter(this, deviceNames, new ItemClickListener(this));
    deviceRecycler.setAdapter(deviceAdapter);

    //perform on all views
    performOnViews();
  }

  private void performOnViews() {
    LinearLayout linearToolbar = findViewById(R.id.tool_bar);
    ImageView backBtn = findViewById(R.id.btn_back);
    ImageView addBtn = findViewById(R.id.fav_btn);
    addBtn.setVisibility(View.GONE);
    addBtn.setImageResource(R.drawable.add_btn);
    //Tool Bar-----------------

    //Fill layout parameters
    RelativeLayout.LayoutParams linear_params = new RelativeLayout.LayoutParams(
        DimensionUtil.scaleWidth(context, 1080),
        DimensionUtil.scaleHeight(context, 192));
    linearToolbar.setLayoutParams(linear_params);

    //Fill layout parameters
    RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(
        DimensionUtil.scaleWidth(context, 55),
        DimensionUtil.scaleHeight(context, 55));
    icon_params.addRule(RelativeLayout.CENTER_IN_PARENT);
    // One LayoutParams instance is shared by both buttons, so any change to it affects both.
    backBtn.setLayoutParams(icon_params);
    addBtn.setLayoutParams(icon_params);

    addBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showRemotePopup();
      }
    });

  }

  /**
   * Scales by densityDpi over the 160 dpi baseline: 50 dp at 480 dpi gives 50 × 3 = 150 px.
   * Because density is a float, ratios such as 420 / 160 = 2.625 are kept.
   */
  public static float dpToPx(float dp, Context context) {
    float density = context.getResources().getDisplayMetrics().densityDpi;
    float px = dp * (density / DisplayMetrics.DENSITY_DEFAULT);
    return px;
  }

  /**
   * Rebuilds the list in a fixed order (TV, DVDPlayers, BluRayPlayers, SoundBar, HomeTheater) from
   * the DeviceStatusChecker flags. On first run the list stays empty, so the grid shows nothing
   * until the popup is saved.
   */
  private void loadDeviceNames() {
    deviceNames.clear();
    if (!remoteSettings.isFirstRun()) {
      if (remoteSettings.isTvSelected()) {
        deviceNames.add("TV");
        Log.e("hello", ">>TV");
      }
      if (remoteSettings.isDvdSelected()) {
        deviceNames.add("DVDPlayers");
        Log.e("hello", ">>DVDPlayers");
      }
      if (remoteSettings.isBluRaySelected()) {
        Log.e("hello", ">>BluRayPlayers");
        deviceNames.add("BluRayPlayers");
      }
      if (remoteSettings.isSoundBarSelected()) {
        Log.e("hello", ">>SoundBar");
        deviceNames.add("SoundBar");
      }
      if (remoteSettings.isHomeTheaterSelected()) {
        Log.e("hello", ">>HomeTheater");
        deviceNames.add("HomeTheater");
      }
    }
  }

  private f_2 createAdSize() {
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;

    float adWidthPixels = outMetrics.widthPixels;

    // This is the width in dp, truncated: 1080 px at density 2.75 gives 392.7, which becomes 392.
    int adWidth = (int) (adWidthPixels / density);

    // Get the ad size for the screen width and return it for setting on the ad view.
    return f_2.a(this, adWidth);
  }

  private void ad(){
    adContainer = findViewById(R.id.ad_view_container);

    adView = new h_2(this);
    adView.setAdUnitId(dratedor_SpleshScreen.remoteDevicelistBanner);
    adContainer.addView(adView);

    f_2 adSize = createAdSize();
    adView.setAdSize(adSize);

    View layAds = findViewById(R.id.layADs);
    ViewGroup.LayoutParams params = layAds.getLayoutParams();
    // The reserved height treats adSize.b() as dp and converts it to pixels with dpToPx.
    params.height = (int) dpToPx(adSize.b(), this);

    // Runs last, after the unit id and the size have been set on the view.
    adView.b(AdRequestFactory.create(this));
  }

  @Override public void onBackPressed() {

    super.onBackPressed()
    ;
  }

  void showRemotePopup() {

    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.pop_select);
    dialog.setCancelable(true);
    RecyclerView rcDevice = (RecyclerView) dialog.findViewById(R.id.rc_Select_Device);
    ImageView saveBtn = (ImageView) dialog.findViewById(R.id.save);
    LinearLayout laypop = (LinearLayout) dialog.findViewById(R.id.lay_pop);

    dialog.show();
    // Cleared first so that reopening the popup does not duplicate entries. These names must match
    // the switch cases below.
    remoteNames.clear();
    remoteNames.add("TV");
    remoteNames.add("DVDPlayers");
    remoteNames.add("BluRayPlayers");
    remoteNames.add("SoundBar");
    remoteNames.add("HomeTheater");
    // Save only checks and refreshes; the choices were already written to remoteSettings as each
    // box was toggled.
    saveBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // at least one device type has to be selected
        boolean status = remoteSettings.isBluRaySelected()
            || remoteSettings.isDvdSelected()
            || remoteSettings.isHomeTheaterSelected()
            || remoteSettings.isSoundBarSelected()
            || remoteSettings.isTvSelected();
        if (status) {
          // Clearing first-run lets loadDeviceNames fill the list. setItems receives the same
          // deviceNames instance.
          remoteSettings.setFirstRun(false);
          dialog.dismiss();
          loadDeviceNames();
          deviceAdapter.setItems(deviceNames);
          deviceAdapter.notifyDataSetChanged();
        } else {
          Toast.makeText(List_Device.this, "Select atlist One remote From list!!!... ",
              Toast.LENGTH_SHORT).show();
        }
      }
    });

    rcDevice.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(List_Device.this,
        LinearLayoutManager.VERTICAL, false);
    rcDevice.setLayoutManager(layoutManager);
    DeviceSelectAdapter displayAdapter =
        new DeviceSelectAdapter(List_Device.this, remoteNames, new helper.ItemClickListener() {
          @Override public void onItemClick(int position) {

          }

          // Each toggle is written to remoteSettings at once, so closing the cancelable dialog
          // without saving still leaves the changes there. A name that matches no case is ignored.
          @Override public void onItemChecked(int position, boolean isCheck) {
            switch (remoteNames.get(position)) {
              case "TV":
                remoteSettings.setTvSelected(isCheck);
                break;
              case "DVDPlayers":
                remoteSettings.setDvdSelected(isCheck);
                break;
              case "BluRayPlayers":
                remoteSettings.setBluRaySelected(isCheck);
                break;
              case "SoundBar":
                remoteSettings.setSoundBarSelected(isCheck);
                break;
              case "HomeTheater":
                remoteSettings.setHomeTheaterSelected(isCheck);
                break;
            }
          }
        });
    rcDevice.setAdapter(displayAdapter);

    //resize
    LinearLayout.LayoutParams lin_params = new LinearLayout.LayoutParams(
        DimensionUtil.scaleWidth(context, 767),
        DimensionUtil.scaleHeight(context, 877));
    laypop.setLayoutParams(lin_params);
    // Both dimensions use scaleWidth, so the save button stays square.
    LinearLayout.LayoutParams saveBtnParams =
        new LinearLayout.LayoutParams(DimensionUtil.scaleWidth(context, 100),
            DimensionUtil.scaleWidth(context, 100));
    saveBtnParams.setMargins(0, DimensionUtil.scaleWidth(context, 10), DimensionUtil.scaleWidth(context, 10), 0);
    saveBtnParams.gravity = Gravity.RIGHT;
    saveBtn.setLayoutParams(saveBtnParams);
  }
}
