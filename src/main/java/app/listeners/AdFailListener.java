/*
 * Ad listener whose only override, the failed-load callback, does nothing, so a load error changes
 * no state.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.belvavik.passportsizephoto.activity.MainActivity;

public class AdFailListener extends AdListener {
    public AdFailListener(MainActivity mainActivity) {}

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
