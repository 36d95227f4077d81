// Plain stand-in for the mobile-ads SDK's native ad loader (not the real SDK): a load answers on
// the main thread with a plain test ad, or with an error when no ad unit id is given.
package m2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a3.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        adListener = builder.adListener;
        nativeAdListener = builder.nativeAdListener;
    }

    /** True from loadAd until its answer is given. */
    public boolean isLoading() {
        return loading;
    }

    public void loadAd(e_2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new k_2("No ad unit id"));
            } else {
                nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad", "A plain test ad", "Open"));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * Ignores the options here, whereas the SDK's loader applies them to the ads it requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
