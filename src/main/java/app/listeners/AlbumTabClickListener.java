/*
 * One listener per tab view, each created with the index it passes to Album_acti.showTab on a
 * click; the clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.Album_acti;

/**
 * Opens one of the album's tabs.
 */
public class AlbumTabClickListener implements View.OnClickListener {
    public final Album_acti activity;
    public final int tab;

    public AlbumTabClickListener(Album_acti activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        activity.showTab(tab);
    }
}
