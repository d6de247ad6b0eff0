// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats.NativeAd): an ads
// service that is not rebuilt here. Only the image type that UnifiedNativeAd.getIcon() returns.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
