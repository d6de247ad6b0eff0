// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter),
// an OpenGL ES shader; no machine here has OpenGL ES. Works on the CPU: contrast 0..4, 1 leaves the
// image as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    int filterPixel(int c) {
        // Each channel moves away from (or towards) mid grey by the contrast factor.
        return argb(Color.alpha(c),
                (Color.red(c) - 127.5f) * contrast + 127.5f,
                (Color.green(c) - 127.5f) * contrast + 127.5f,
                (Color.blue(c) - 127.5f) * contrast + 127.5f);
    }
}
