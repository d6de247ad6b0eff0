/*
 * A tap requests CAMERA through Permissions.check with null rationale and options. The callback
 * receives this listener so it can reach the activity.
 */
package app.listeners;

import android.Manifest;
import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.nabinbhandari.android.permissions.Permissions;

/**
 * The main menu's camera entry: checks the camera permission, then CameraPermissionCallback opens
 * the camera.
 */
public class CameraClickListener implements View.OnClickListener {

    /**
     * Read by CameraPermissionCallback to start the camera and to show its toast.
     */
    public final MainActivity activity;

    public CameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Permissions.check(activity, new String[]{Manifest.permission.CAMERA}, null, null, new CameraPermissionCallback(this));
    }
}
