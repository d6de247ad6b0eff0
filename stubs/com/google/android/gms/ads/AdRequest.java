// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): an ads service
// that is not rebuilt here. Only the members the app calls. The stand-in fills every request alike,
// so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        // Test devices only keep the real service from counting impressions.
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
