package app.listeners;

import android.content.Intent;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;
import com.belvavik.passportsizephoto.activity.StraightenActivity;

/**
 * Ad listener that opens the crop photo screen
 */
public class CropAdListener extends c.d.b.a.a.b_2 {

    public final StraightenActivity activity;

    public CropAdListener(StraightenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Intent to Crop Photo class
        if (activity.resultState == 0) {
            // The crop screen opens only when resultState is 0. For any other state, this callback
            // does nothing.
            Intent i = new Intent(activity, CropPhotoActivity.class);
            activity.startActivity(i);
        }
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
