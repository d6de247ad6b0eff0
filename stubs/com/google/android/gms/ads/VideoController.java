// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.VideoController): an ads
// service that is not rebuilt here. Only the members the app calls. The stand-in's ads carry no
// video, so no lifecycle callback is ever made.
package com.google.android.gms.ads;

public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
