/*
 * Runnable wrapper that refreshes the orientation screen's ad by calling OrientationActivity's
 * static refreshAd with the held activity.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationStarter implements Runnable {
    public final OrientationActivity activity;

    public OrientationStarter(OrientationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OrientationActivity.refreshAd(activity);
    }
}
