// Plain stand-in for the mobile-ads SDK's native ad options (not the real SDK). The stand-in's
// ads carry no video, so the options hold nothing.
package a3;

public class NativeAdOptions {

    public static class Builder {
        /**
         * Drops the options here, whereas the SDK's builder keeps them in the options it builds.
         */
        public Builder setVideoOptions(m2.VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
