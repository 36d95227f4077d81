/*
 * Holds the callbacks that AdLoadCallback attaches to a freshly delivered ad object. As in
 * AdShowCallback, the closing path clears MyApplication.adSuppressed, counts one show, requests
 * another load and opens dratedor_Main2Activity. The failure path does the same without counting.
 * The device name is read through the AdLoadCallback's listener and position.
 */
package dratedor.phillips_tv.remote_controller.New;

import android.content.Intent;

import androidx.annotation.NonNull;

import dratedor.phillips_tv.remote_controller.MyApplication;
import dratedor.phillips_tv.remote_controller.ScreenAdHelper;
import dratedor.phillips_tv.remote_controller.dratedor_Main2Activity;

import m2.a_2;
import m2.j_2;

class NestedAdShowCallback extends j_2 {
    final AdLoadCallback adLoadCallback;

    NestedAdShowCallback(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    /**
     * Called when ad is no longer shown.
     */
    @Override
    public void b() {
        MyApplication.adSuppressed = false;
        ScreenAdHelper.adShowCount++;
        ScreenAdHelper.loadInterstitialAd(adLoadCallback.itemListener.listDevice.getApplicationContext());
        Intent intent = new Intent(adLoadCallback.itemListener.listDevice, dratedor_Main2Activity.class);
        // deviceNames is read now, so the name comes from the list as it stands when the callback
        // runs, not from the list at tap time.
        intent.putExtra("Device", adLoadCallback.itemListener.listDevice.deviceNames.get(adLoadCallback.position));
        adLoadCallback.itemListener.listDevice.startActivity(intent);
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void e() {
    }

    /**
     * Called when ad fails to show.
     */
    @Override
    public void c(@NonNull a_2 adError) {
        // There is no increment here, so a failed show does not count toward maxShowCount.
        MyApplication.adSuppressed = false;
        ScreenAdHelper.loadInterstitialAd(adLoadCallback.itemListener.listDevice.getApplicationContext());
        Intent intent = new Intent(adLoadCallback.itemListener.listDevice, dratedor_Main2Activity.class);
        intent.putExtra("Device", adLoadCallback.itemListener.listDevice.deviceNames.get(adLoadCallback.position));
        adLoadCallback.itemListener.listDevice.startActivity(intent);
    }
}
