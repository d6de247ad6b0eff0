/*
 * When the interstitial closes on the enhance screen, opens the save screen if the activity's
 * saveFlag is 0.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.belvavik.passportsizephoto.activity.EnhanceActivity;
import com.belvavik.passportsizephoto.activity.SaveImageActivity;

public class EnhanceAdListener extends AdListener {
    public final EnhanceActivity activity;

    @Override
    public void onAdLoaded() {}

    public EnhanceAdListener(EnhanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Any other saveFlag value leaves the user on the enhance screen after the ad.
        if (activity.saveFlag == 0) {
            activity.startActivity(new Intent(activity, SaveImageActivity.class));
        }
    }

    @Override
    public void onAdOpened() {}
}
