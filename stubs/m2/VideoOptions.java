// Plain stand-in for the mobile-ads SDK's video options (not the real SDK). The stand-in's ads
// carry no video, so the options hold nothing.
package m2;

public class VideoOptions {

    public static class Builder {
        public Builder b(boolean value) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
