// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.VideoOptions): an ads service
// that is not rebuilt here. Only the members the app calls (the app uses the default options).
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
