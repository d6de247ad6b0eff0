// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats.UnifiedNativeAd): an
// ads service that is not rebuilt here. Only the members the app calls. The stand-in's ad is plain:
// its headline is the ad unit id it was loaded for, every other asset is null, and its video
// controller has no video content.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private String headline;
    private VideoController videoController = new VideoController();

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Releases the ad's assets; the ad is not used after this. */
    public void destroy() {
        headline = null;
        videoController = null;
    }

    /** Called synchronously from AdLoader.loadAd. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
