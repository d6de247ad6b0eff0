// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter),
// an OpenGL ES shader; no machine here has OpenGL ES. Works on the CPU: saturation 0 (grey) .. 2,
// 1 leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    int filterPixel(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        // The grey of the same luminance (Rec. 709 weights); each channel moves from it by the factor.
        float grey = 0.2125f * r + 0.7154f * g + 0.0721f * b;
        return argb(Color.alpha(c),
                grey + (r - grey) * saturation,
                grey + (g - grey) * saturation,
                grey + (b - grey) * saturation);
    }
}
