/*
 * On click, asks the Permissions library to check MainActivity's permission list, passing null for
 * the two middle arguments. The outcome goes to a PhotoPermissionCallback that reaches the
 * activity through this listener.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.nabinbhandari.android.permissions.Permissions;

/**
 * Requests the activity's permissions when clicked
 */
public class PhotoPickClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PhotoPickClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Permissions.check(
                activity,
                activity.permissions, // Permissions to request
                null,
                null,
                new PhotoPermissionCallback(this));
    }
}
