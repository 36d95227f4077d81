// Plain stand-in for the mobile-ads SDK's video controller (not the real SDK). The stand-in's ads
// carry no video, so the callbacks are kept and never called.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Has no methods here, unlike the SDK's class, which has callbacks such as onVideoStart and
     * onVideoEnd to override.
     */
    public abstract static class VideoLifecycleCallbacks {
    }
}
