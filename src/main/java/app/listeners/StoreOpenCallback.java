/*
 * Handles ServiceAdapter item clicks by opening the Play Store page for the package of the
 * MainActivity.serviceItems entry at that position.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.belvavik.passportsizephoto.activity.MainActivity;

import app.adapters.ServiceAdapter;

/**
 * Response callback for store opening
 */
public class StoreOpenCallback implements ServiceAdapter.ItemClickListener {

    public final MainActivity activity;

    public StoreOpenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {

        try {
            // A position outside serviceItems, or no app to handle the view intent, ends in the
            // empty catch, so the tap is ignored.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + activity.serviceItems.get(position).packageName);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception ignored) {
        }
    }
}
