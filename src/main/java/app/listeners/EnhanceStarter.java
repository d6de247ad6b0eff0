/*
 * Runnable wrapper that asks EnhanceActivity's static loadBannerAd to load the banner for the held
 * activity.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.EnhanceActivity;

public class EnhanceStarter implements Runnable {
    public final EnhanceActivity activity;

    public EnhanceStarter(EnhanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EnhanceActivity.loadBannerAd(activity);
    }
}
