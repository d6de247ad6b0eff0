// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter),
// an OpenGL ES shader; no machine here has OpenGL ES. Works on the CPU: temperature in kelvin, 5000
// leaves the image as it is, higher is warmer (more red, less blue), lower cooler.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;

    public GPUImageWhiteBalanceFilter(float temperature) {
        this.temperature = temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    /**
     * The library's shader instead shifts tint in YIQ space and blends towards a fixed warm
     * colour, so its results differ.
     */
    @Override
    int filterPixel(int c) {
        // 3000 K away from 5000 shifts red and blue by a third of themselves, in opposite ways.
        float warm = (temperature - 5000f) / 9000f;
        return argb(Color.alpha(c), Color.red(c) * (1 + warm), Color.green(c), Color.blue(c) * (1 - warm));
    }
}
