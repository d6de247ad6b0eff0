/*
 * Wraps a call to StraightenActivity.refreshAdView with the held activity so that it can run as a
 * Runnable.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.StraightenActivity;

public class StraightenTask implements Runnable {

    public final StraightenActivity activity;

    public StraightenTask(StraightenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StraightenActivity.refreshAdView(activity);
    }
}
