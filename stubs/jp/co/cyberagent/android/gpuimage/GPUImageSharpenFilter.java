// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter),
// an OpenGL ES shader; no machine here has OpenGL ES. Works on the CPU: sharpness -4..4, 0 leaves the
// image as it is, above 0 sharpens, below 0 blurs.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Color;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    void filterPixels(int[] pixels, int width, int height) {
        // Each pixel gains sharpness times its difference from its four neighbours (edge pixels
        // repeat themselves outside the image). Reads from a copy so results don't feed each other.
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = source[y * width + x];
                int left = source[y * width + Math.max(x - 1, 0)];
                int right = source[y * width + Math.min(x + 1, width - 1)];
                int up = source[Math.max(y - 1, 0) * width + x];
                int down = source[Math.min(y + 1, height - 1) * width + x];
                pixels[y * width + x] = argb(Color.alpha(c),
                        sharpen(Color.red(c), Color.red(left) + Color.red(right) + Color.red(up) + Color.red(down)),
                        sharpen(Color.green(c), Color.green(left) + Color.green(right) + Color.green(up) + Color.green(down)),
                        sharpen(Color.blue(c), Color.blue(left) + Color.blue(right) + Color.blue(up) + Color.blue(down)));
            }
        }
    }

    private float sharpen(int centre, int neighbours) {
        return centre + sharpness * (4 * centre - neighbours);
    }
}
