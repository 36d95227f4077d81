/*
 * Receives the result of the on-demand request that ItemClickListener makes when no cached ad
 * object exists. On failure, it dismisses the wait dialog, asks ScreenAdHelper to load again and
 * opens dratedor_Main2Activity for the tapped device. On success, it attaches a
 * NestedAdShowCallback and applies the same interval and count limit as ItemClickListener. It then
 * either calls d on the delivered object or falls through to direct navigation.
 */
package dratedor.phillips_tv.remote_controller.New;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import dratedor.phillips_tv.remote_controller.MyApplication;
import dratedor.phillips_tv.remote_controller.ScreenAdHelper;
import dratedor.phillips_tv.remote_controller.dratedor_Main2Activity;

import m2.k_2;

import w2.a_2;
import w2.b_2;

class AdLoadCallback extends b_2 {
    /**
     * This is an index into the activity's deviceNames. It is read when navigation happens, not at
     * the time of the tap.
     */
    final int position;
    final ProgressDialog progressDialog;
    final ItemClickListener itemListener;

    AdLoadCallback(ItemClickListener itemClickListener, int i, ProgressDialog progressDialog) {
        this.itemListener = itemClickListener;
        this.position=i;
        this.progressDialog = progressDialog;
    }

    /**
     * Called when an ad fails to load.
     */
    @Override
    public void a(@NonNull k_2 adLoadError) {
        // ItemClickListener shows the dialog only when its limit check passed, so the dialog may
        // not be showing here.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ScreenAdHelper.loadInterstitialAd(itemListener.listDevice.getApplicationContext());
        Intent intent = new Intent(itemListener.listDevice, dratedor_Main2Activity.class);
        intent.putExtra("Device", itemListener.listDevice.deviceNames.get(position));
        itemListener.listDevice.startActivity(intent);
    }

    /**
     * Works on the object passed in, not on ScreenAdHelper.interstitialAd, and does not store it
     * there. The three-way limit check mirrors ItemClickListener.onItemClick.
     */
    @Override
    public void b(@NonNull a_2 interstitialAd) {
        // The ad was loaded successfully. Show the ad now.
        interstitialAd.b(new NestedAdShowCallback(this));
        // Set before showing; NestedAdShowCallback clears it on close or failure, and the limit
        // branch below when nothing is shown.
        MyApplication.adSuppressed = true;
        if (SystemClock.elapsedRealtime() - ScreenAdHelper.lastShowTime >= ScreenAdHelper.showIntervalMillis) {
            // passed interval → reset and show
            ScreenAdHelper.adShowCount = 0;
            ScreenAdHelper.lastShowTime = SystemClock.elapsedRealtime();
            interstitialAd.d(itemListener.listDevice);
        } else if (ScreenAdHelper.adShowCount < ScreenAdHelper.maxShowCount) {
            interstitialAd.d(itemListener.listDevice);
        } else {
            MyApplication.adSuppressed = false;
            ScreenAdHelper.loadInterstitialAd(itemListener.listDevice.getApplicationContext());
            Intent intent = new Intent(itemListener.listDevice, dratedor_Main2Activity.class);
            intent.putExtra("Device", itemListener.listDevice.deviceNames.get(position));
            itemListener.listDevice.startActivity(intent);
        }
        // Runs after all three branches, so the dialog is gone whether d was called or the
        // activity was opened directly.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
