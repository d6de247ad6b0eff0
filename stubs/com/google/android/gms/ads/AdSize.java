// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdSize): an ads service that
// is not rebuilt here. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Height in dp; the banner takes the width its container gives it. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked; its height is the stand-in's own rule: 15% of the width,
     * kept between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is ignored, unlike in the real SDK: width 400 gives 60 dp here, and width
        // 100 gives 50.
        int height = Math.round(width * 0.15f);
        return new AdSize(Math.max(50, Math.min(90, height)));
    }
}
