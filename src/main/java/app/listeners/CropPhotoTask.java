/*
 * Wraps a call to CropPhotoActivity.reloadAd with the held activity so that it can run as a
 * Runnable.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

public class CropPhotoTask implements Runnable {

    public final CropPhotoActivity activity;

    public CropPhotoTask(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CropPhotoActivity.reloadAd(activity);
    }
}
