/*
 * Handles the outcome of PhotoPickClickListener's permission request. On grant it calls
 * checkPermissions on that listener's MainActivity; on denial it shows a short toast from the same
 * activity.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Permission callback for requesting photo picking permission
 */
public class PhotoPermissionCallback extends PermissionHandler {

    public final PhotoPickClickListener owner;

    public PhotoPermissionCallback(PhotoPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        owner.activity.checkPermissions();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
