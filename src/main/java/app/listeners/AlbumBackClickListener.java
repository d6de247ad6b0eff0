/*
 * Forwards a click to Album_acti.onBackPressed, so this view acts like the system back button.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.Album_acti;

public class AlbumBackClickListener implements View.OnClickListener {
    public final Album_acti activity;

    public AlbumBackClickListener(Album_acti activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
