/*
 * Opens CropPhotoActivity when an ad shown from StraightenActivity is closed, but only while that
 * activity's resultState is 0. The loaded and opened callbacks do nothing.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.belvavik.passportsizephoto.activity.CropPhotoActivity;
import com.belvavik.passportsizephoto.activity.StraightenActivity;

/**
 * Ad listener that opens the crop photo screen
 */
public class CropAdListener extends AdListener {

    public final StraightenActivity activity;

    public CropAdListener(StraightenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Intent to Crop Photo class
        if (activity.resultState == 0) {
            // Any other resultState value leaves the user on StraightenActivity after the ad
            // closes.
            Intent i = new Intent(activity, CropPhotoActivity.class);
            activity.startActivity(i);
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }
}
