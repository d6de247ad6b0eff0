package app.listeners;

import android.Manifest;
import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;

/**
 * The main menu's camera entry: checks the camera permission, then CameraPermissionCallback opens
 * the camera.
 */
public class CameraClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        c.f.a.a.b_2.a(activity, new String[]{Manifest.permission.CAMERA}, null, null, new CameraPermissionCallback(this));
    }
}
