/*
 * Handles the outcome of the camera permission check. If it is granted, the square camera activity
 * starts for a result; if it is denied, a short toast appears. Both paths reach the activity
 * through the owning CameraClickListener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.desmond.squarecamera.CameraActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Camera permission result: the camera's photo comes back to MainActivity under request 872.
 */
public class CameraPermissionCallback extends PermissionHandler {

    public final CameraClickListener owner;

    public CameraPermissionCallback(CameraClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        owner.activity.startActivityForResult(new Intent(owner.activity, CameraActivity.class), 872);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // deniedPermissions is not consulted, so every denial gives the same message.
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
