package c.c.a;

import android.hardware.Camera;
import android.view.View;

public class b_2 implements View.OnClickListener {

    public final e_2 a;

    public b_2(final e_2 camera) {
        this.a = camera;
    }

    @Override
    public void onClick(final View v) {
        // From the front camera the back id is always passed on; otherwise the id from e_2.f(a)
        // is.
        if (e_2.d(a) == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            e_2.e(a);
            e_2.a(a, Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            e_2.a(a, e_2.f(a));
        }
        e_2.g(a);
    }
}
