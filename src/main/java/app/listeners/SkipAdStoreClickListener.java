/*
 * Opens the Play Store details page for the package at the held index of SkipActivity.promoItems
 * when the button is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Listener implementation for store opening buttons
 */
public class SkipAdStoreClickListener implements View.OnClickListener {

    public final SkipActivity activity;
    public final int index;


    public SkipAdStoreClickListener(SkipActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // The index is fixed at construction. A bad index, or no app able to handle the view
            // intent, throws into the empty catch, so the click is silently ignored.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.promoItems.get(index).packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception exception) {
        }
    }
}
