// Stand-in for the Google Mobile Ads SDK, which no package registry serves; no ad network is reached.
// The interstitial never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false in this stub; the real ad gives true once one has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
