/*
 * Handles the outcome of a permission request on MainActivity. On grant it launches a chooser for
 * picking an image; on denial it shows a short toast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.MainActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Permission callback for requesting select picture permission
 */
public class GalleryPermissionCallback extends PermissionHandler {

    public final MainActivity activity;

    public GalleryPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Request code 764 tags this pick; Android hands the same code back to MainActivity's
        // onActivityResult, so the activity can tell this result apart from others.
        activity.startActivityForResult(Intent.createChooser(intent,
                activity.getResources().getString(R.string.select_picture)), 764);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
