/*
 * Holds the callbacks that ItemClickListener attaches to the cached ScreenAdHelper.interstitialAd
 * before calling d on it. The closing path and the failure path both clear
 * MyApplication.adSuppressed, request a new load and open dratedor_Main2Activity with the tapped
 * device's name. Only the closing path counts toward ScreenAdHelper.maxShowCount.
 */
package dratedor.phillips_tv.remote_controller.New;

import android.content.Intent;

import androidx.annotation.NonNull;

import dratedor.phillips_tv.remote_controller.MyApplication;
import dratedor.phillips_tv.remote_controller.ScreenAdHelper;
import dratedor.phillips_tv.remote_controller.dratedor_Main2Activity;

import m2.a_2;
import m2.j_2;

class AdShowCallback extends j_2 {
     final int position;
     final ItemClickListener itemListener;

    AdShowCallback(ItemClickListener itemClickListener, int i) {
        this.itemListener = itemClickListener;
        this.position=i;
    }

    /**
     * Called when the ad dismisses full screen content.
     */
    @Override
    public void b() {
        MyApplication.adSuppressed = false;
        // The count rises on close rather than on show, so ItemClickListener's limit check sees a
        // show only once it has finished.
        ScreenAdHelper.adShowCount++;
        ScreenAdHelper.loadInterstitialAd(itemListener.listDevice.getApplicationContext());
        Intent intent = new Intent(itemListener.listDevice, dratedor_Main2Activity.class);
        intent.putExtra("Device", itemListener.listDevice.deviceNames.get(position));
        itemListener.listDevice.startActivity(intent);
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void e() {
        // Dropping the cached object sends the next ad-path tap to the load-on-demand branch
        // instead of calling d on this object again, unless the field has been refilled by then.
        ScreenAdHelper.interstitialAd = null;
    }

    /**
     * Called when ad fails to show.
     */
    @Override
    public void c(@NonNull a_2 adError) {
        MyApplication.adSuppressed = false;
        ScreenAdHelper.loadInterstitialAd(itemListener.listDevice.getApplicationContext());
        Intent intent = new Intent(itemListener.listDevice, dratedor_Main2Activity.class);
        intent.putExtra("Device", itemListener.listDevice.deviceNames.get(position));
        itemListener.listDevice.startActivity(intent);
    }
}
