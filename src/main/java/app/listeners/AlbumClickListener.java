package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;

public class AlbumClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result goes to AlbumPermissionCallback, which reaches the activity through this
        // listener.
        c.f.a.a.b_2.a(
                activity,
                this.activity.permissions, // Permissions to request
                null,
                null,
                new AlbumPermissionCallback(this));
    }
}
