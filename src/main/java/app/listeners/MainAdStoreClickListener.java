/*
 * Opens the Play Store details page for the app at the given index of SkipActivity.promoItems when
 * clicked.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Invoked when the promotion's install button is clicked
 */
public class MainAdStoreClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public MainAdStoreClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // The index is fixed at construction. An out-of-range index or no app to handle the
            // view intent throws, the empty catch swallows it, and the click does nothing.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.promoItems.get(index).packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (Exception exception) {
        }
    }
}
