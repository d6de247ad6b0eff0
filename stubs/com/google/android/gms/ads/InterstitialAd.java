// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.InterstitialAd): an ads
// service that is not rebuilt here. Only the members the app calls. Every request fills: the ad is
// loaded as soon as loadAd returns; show() calls onAdOpened then onAdClosed at once (synchronously),
// so the app's "ad closed -> next screen" paths run.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    /**
     * The context is dropped, unlike in the real InterstitialAd.
     */
    public InterstitialAd(Context context) {
    }

    // Every unit is served alike.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A shown ad is used up: it has to be loaded again before the next show(). */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
