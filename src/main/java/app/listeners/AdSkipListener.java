package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.belvavik.passportsizephoto.activity.MainActivity;

/**
 * Video end is ignored. Nothing is kept from the activity argument.
 */
public class AdSkipListener extends VideoController.VideoLifecycleCallbacks {
    public AdSkipListener(MainActivity mainActivity) {}

    @Override
    public void onVideoEnd() {
    }
}
