package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.belvavik.passportsizephoto.activity.MainActivity;

import app.ui.promo.OnPromoClickListener;

/**
 * Response callback for store opening
 */
public class StoreOpenCallback implements OnPromoClickListener {

    public final MainActivity activity;

    public StoreOpenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromoClick(int position) {

        try {
            // position indexes the activity's own serviceItems, unlike the listeners that read
            // SkipActivity lists. A bad position is swallowed.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + activity.serviceItems.get(position).packageName);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception ignored) {
        }
    }
}
