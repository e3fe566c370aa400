// Stand-in for the Google Mobile Ads SDK, which no package registry serves; no ad network is reached.
// A load reports no fill to the AdListener, unless a test has handed an ad to serve(); then the
// listener for that ad's kind receives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {

    private static NativeAd served;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Sets the ad that every later load delivers; null brings back no fill. */
    public static void serve(NativeAd ad) {
        served = ad;
    }

    public void loadAd(AdRequest request) {
        final NativeAd ad = served;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad instanceof NativeAppInstallAd && builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
                } else if (ad instanceof NativeContentAd && builder.contentListener != null) {
                    builder.contentListener.onContentAdLoaded((NativeContentAd) ad);
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * Context and ad unit id are ignored here; the real builder loads ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        /**
         * Options are dropped here, unlike the real SDK.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
