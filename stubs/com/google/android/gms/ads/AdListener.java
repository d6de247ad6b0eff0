// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener): an ads service
// that is not rebuilt here. Only the members the app overrides. Called synchronously (MobileAds).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
