// Stand-in for the Google Mobile Ads SDK, which no package registry serves; no ad network is reached.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        /**
         * The flag is ignored in this stub.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
