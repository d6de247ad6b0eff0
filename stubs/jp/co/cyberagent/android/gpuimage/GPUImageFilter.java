// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageFilter),
// whose filters are OpenGL ES shaders; no machine here has OpenGL ES. The base filter passes every
// pixel through unchanged; each adjustment filter works on the pixels on the CPU instead.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageFilter {

    /** Filters the ARGB pixels (row by row, width x height) in place, each on its own. */
    void filterPixels(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i]);
        }
    }

    /** One ARGB pixel filtered; the plain filter keeps it. */
    int filterPixel(int c) {
        return c;
    }

    /** Clamps a channel value worked out in floats back to 0..255. */
    static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    static int argb(int alpha, float red, float green, float blue) {
        return Color.argb(alpha, channel(red), channel(green), channel(blue));
    }
}
