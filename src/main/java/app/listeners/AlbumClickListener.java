/*
 * On click, asks the Permissions library to check MainActivity's permission list, passing null for
 * the two middle arguments. The outcome goes to an AlbumPermissionCallback that holds this
 * listener.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.nabinbhandari.android.permissions.Permissions;

public class AlbumClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Permissions.check(
                activity,
                this.activity.permissions, // Permissions to request
                null,
                null,
                new AlbumPermissionCallback(this));
    }
}
