/*
 * On click, opens the Play Store details page for the package at the held index of
 * SkipActivity.promoItems.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Listener invoked when user clicks on a app icon of one of the apps to promote
 */
public class MainAppStoreClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public MainAppStoreClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // The index was fixed when the listener was built. If it is out of range, or nothing
            // can handle the view intent, the exception is swallowed and the click has no effect.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.promoItems.get(index).packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception exception) {
        }
    }
}
