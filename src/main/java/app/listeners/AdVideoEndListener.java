/*
 * Extends the Mobile Ads VideoLifecycleCallbacks and overrides only onVideoEnd, with an empty
 * body; the other callbacks keep the base class behaviour.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.belvavik.passportsizephoto.activity.MainActivity;

/**
 * Video end is ignored. Nothing is kept from the activity argument.
 */
public class AdVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    public AdVideoEndListener(MainActivity mainActivity) {}

    @Override
    public void onVideoEnd() {
    }
}
