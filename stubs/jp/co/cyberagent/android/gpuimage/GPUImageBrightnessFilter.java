// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter),
// an OpenGL ES shader; no machine here has OpenGL ES. Works on the CPU: brightness -1..1 (a share of
// full white added to each channel), 0 leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    int filterPixel(int c) {
        float add = brightness * 255f;
        return argb(Color.alpha(c), Color.red(c) + add, Color.green(c) + add, Color.blue(c) + add);
    }
}
