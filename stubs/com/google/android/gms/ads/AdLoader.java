// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoader): an ads service
// that is not rebuilt here. Only the members the app calls. Every request fills: loadAd delivers
// one plain native ad (headline = the ad unit id, the other assets null) synchronously.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
    }

    /**
     * The request is not read, and every call makes a new ad.
     */
    public void loadAd(AdRequest request) {
        if (nativeAdListener != null) {
            nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId));
        }
    }

    public static class Builder {
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

        /**
         * The context is not kept, unlike in the real builder.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        // The stand-in's ads have no video to set options for.
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        // The listener hears of failures only, and a request never fails here.
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
