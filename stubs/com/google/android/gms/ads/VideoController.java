// Stand-in for the Google Mobile Ads SDK, which no package registry serves; no ad network is reached.
package com.google.android.gms.ads;

public class VideoController {

    /**
     * Callbacks are dropped here, so onVideoEnd never runs.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
