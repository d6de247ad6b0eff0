// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter),
// an OpenGL ES shader; no machine here has OpenGL ES. Works on the CPU: exposure in stops, each
// channel times 2^exposure, 0 leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    int filterPixel(int c) {
        float factor = (float) Math.pow(2, exposure);
        return argb(Color.alpha(c), Color.red(c) * factor, Color.green(c) * factor, Color.blue(c) * factor);
    }
}
