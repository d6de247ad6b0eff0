/*
 * Each instance is bound to one index and, on click, opens the Play Store details page for that
 * entry of SkipActivity.promoItems.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Invoked when each of the promotion icons are clicked
 */
public class SkipAppStoreClickListener implements View.OnClickListener {

    public final SkipActivity activity;
    public final int index;

    public SkipAppStoreClickListener(SkipActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // An index past the end of the list, or no app that can handle the view intent, throws
            // into the empty catch, and the click does nothing.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + SkipActivity.promoItems.get(index).packageName);

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception exception) {
        }
    }
}
