/*
 * Opens the store web page for the tapped service's package, building the link from its
 * packageName. Any failure is swallowed, such as a bad position or no app to open the link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.belvavik.passportsizephoto.activity.SkipActivity;

import app.adapters.ServiceAdapter;

public class StoreLinkItemListener implements ServiceAdapter.ItemClickListener {

    public final SkipHandlerCallback owner;

    public StoreLinkItemListener(SkipHandlerCallback skipHandlerCallback) {
        this.owner = skipHandlerCallback;
    }

    public void onItemClick(int position) {
        try {
            // The position indexes SkipActivity's static services list, the same list the adapter
            // shows.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + SkipActivity.services.get(position).packageName));
            this.owner.activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
