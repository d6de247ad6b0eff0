package c.c.a;

import android.hardware.Camera;
import android.view.View;

public class c_2 implements View.OnClickListener {

    public final e_2 a;

    public c_2(final e_2 camera) {
        this.a = camera;
    }

    @Override
    public void onClick(final View v) {
        // Cycles auto, on, off, then auto again, ignoring case; a mode outside these three is left
        // unchanged.
        if (e_2.h(a).equalsIgnoreCase(Camera.Parameters.FLASH_MODE_AUTO)) {
            // Turn flash on
            e_2.a(a, Camera.Parameters.FLASH_MODE_ON);
        } else if (e_2.h(a).equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
            // Turn flash off
            e_2.a(a, Camera.Parameters.FLASH_MODE_OFF);
        } else if (e_2.h(a).equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
            // Set auto
            e_2.a(a, Camera.Parameters.FLASH_MODE_AUTO);
        }
        // These two run even when the mode was not changed.
        e_2.i(a);
        e_2.j(a);
    }
}
