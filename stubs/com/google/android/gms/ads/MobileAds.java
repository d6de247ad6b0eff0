// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, play-services-ads 19.x):
// an ads service that is not rebuilt here. Only the members the app calls.
// Every callback of this stand-in is delivered synchronously, on the calling thread, before the
// call that causes it returns (loadAd -> onAdLoaded, show -> onAdOpened then onAdClosed).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {}

    public static void initialize(Context context) {
        // Nothing to start: the stand-in serves every request itself, with no service behind it.
    }
}
