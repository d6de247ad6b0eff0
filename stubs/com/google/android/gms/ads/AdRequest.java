// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): an ads service
// that is not rebuilt here. Only the members the app calls.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    final Set<String> testDevices;

    AdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
    }

    public static class Builder {
        final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
