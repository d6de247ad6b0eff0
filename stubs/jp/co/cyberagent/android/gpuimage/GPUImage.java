// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImage),
// which renders its filters with OpenGL ES; no machine here has OpenGL ES. Only the members the app
// calls. The filter runs on the CPU over every pixel of the bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();

    // The library keeps the context for its OpenGL surface; the CPU work here needs none.
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Redraws the on-screen GPUImage surface. The app shows no such surface (it takes the result
     * from getBitmapWithFilterApplied), so there is nothing to redraw.
     */
    public void requestRender() {
    }

    /** A new bitmap of the same size: the source with the current filter applied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        filter.filterPixels(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
