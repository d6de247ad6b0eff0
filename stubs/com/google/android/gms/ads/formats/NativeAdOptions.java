// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats.NativeAdOptions): an
// ads service that is not rebuilt here. Only the members the app calls; the stand-in's ads have
// no video, so the options change nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public static class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
