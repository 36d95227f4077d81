/*
 * Handles taps on the List_Device grid. Each tap shows the device name in a toast, then opens
 * dratedor_Main2Activity either directly or by way of the interstitial path. The static
 * List_Device.clickCount picks the path, and ScreenAdHelper's lastShowTime, adShowCount and
 * maxShowCount cap how often d is called within showIntervalMillis. A cached ad object is used
 * with AdShowCallback. Otherwise a new one is requested and AdLoadCallback takes over, so
 * navigation for those taps happens later in a callback rather than here.
 */
package dratedor.phillips_tv.remote_controller.New;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import dratedor.phillips_tv.remote_controller.MyApplication;
import dratedor.phillips_tv.remote_controller.ScreenAdHelper;
import dratedor.phillips_tv.remote_controller.dratedor_Main2Activity;
import dratedor.phillips_tv.remote_controller.dratedor_SpleshScreen;

import ads.AdRequestFactory;

/**
 * Routes grid taps. Every third tap may show an interstitial before opening
 * dratedor_Main2Activity; other taps open it directly.
 */
class ItemClickListener implements helper.ItemClickListener {
    /**
     * The activity serves as the Context for toasts and intents and also owns deviceNames, which
     * position indexes.
     */
    final List_Device listDevice;

    ItemClickListener(List_Device list_device) {
        this.listDevice = list_device;
    }

    @Override
    public void onItemChecked(int position, boolean isCheck) {

    }

    @Override
    public void onItemClick(final int position) {

        Toast.makeText(listDevice, "" + listDevice.deviceNames.get(position), Toast.LENGTH_SHORT).show();

        // With adFlag "0" the count is reset before every check, so every tap takes the ad path.
        // Otherwise taps 0, 3, 6 and so on take it, because clickCount only grows at the end.
        if (List_Device.adFlag.equalsIgnoreCase("0")) {
            List_Device.clickCount = 0;
        }
        if (List_Device.clickCount % 3 == 0) {

            try {
                if (ScreenAdHelper.interstitialAd != null && !dratedor_SpleshScreen.adsSelection.equalsIgnoreCase("11")) {

                    MyApplication.adSuppressed = true;
                    ScreenAdHelper.interstitialAd.b(new AdShowCallback(this, position));

                    // This is a fixed window: lastShowTime marks its start and is reset only here,
                    // together with the count. Inside the window, d is called while adShowCount is
                    // below maxShowCount; for example, with a limit of 2 and two finished shows,
                    // the next ad-path tap navigates directly.
                    if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
                        // passed interval → reset and show
                        ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
                        ScreenAdHelper.adShowCount = 0;
                        ScreenAdHelper.interstitialAd.d(listDevice);
                    } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                        ScreenAdHelper.interstitialAd.d(listDevice);
                    } else {
                        MyApplication.adSuppressed = false;
                        ScreenAdHelper.loadInterstitialAd(listDevice.getApplicationContext());
                        Intent intent = new Intent(listDevice, dratedor_Main2Activity.class);
                        intent.putExtra("Device", listDevice.deviceNames.get(position));
                        listDevice.startActivity(intent);
                    }

                } else {

                    if (!dratedor_SpleshScreen.adsSelection.equalsIgnoreCase("11") && dratedor_SpleshScreen.adsLoadingFlgAll.equalsIgnoreCase("1")) {

                        // no ad loaded yet: load it now and show it

                        final ProgressDialog progressDialog = new ProgressDialog(listDevice);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please Wait...");

                        // This is the same test as the two showing branches in AdLoadCallback, so
                        // the dialog appears only when a show can follow.
                        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis ||
                                ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
                            progressDialog.show();
                        }
                        w2.a_2.a(listDevice, dratedor_SpleshScreen.adsSelection, AdRequestFactory.create(listDevice), new AdLoadCallback(this, position, progressDialog));

                    } else {
                        ScreenAdHelper.loadInterstitialAd(listDevice.getApplicationContext());
                        Intent intent = new Intent(listDevice, dratedor_Main2Activity.class);
                        intent.putExtra("Device", listDevice.deviceNames.get(position));
                        listDevice.startActivity(intent);
                    }
                }
            } catch (final Exception exp) {
                // Any exception on the ad path ends in a fresh load request and direct navigation,
                // so the tap still opens the device.
                ScreenAdHelper.loadInterstitialAd(listDevice.getApplicationContext());
                Intent intent = new Intent(listDevice, dratedor_Main2Activity.class);
                intent.putExtra("Device", listDevice.deviceNames.get(position));
                listDevice.startActivity(intent);
            }

        } else {
            // Taps that fall between the ad-path taps skip all ad work.
            Intent intent = new Intent(listDevice, dratedor_Main2Activity.class);
            intent.putExtra("Device", listDevice.deviceNames.get(position));
            listDevice.startActivity(intent);
        }
        // Runs after every path, including those whose navigation waits for a callback.
        List_Device.clickCount++;
    }
}
