/*
 * Flood-fills for the auto-erase tool in three stages. The constructor copies the working bitmap's
 * pixels on the UI thread, run fills breadth-first over that copy on a worker thread, and run then
 * posts to the main looper. There EraserView.finishAuto copies the changed rectangle into the
 * bitmap and records an undo step. The only state shared across threads is this task's pixels and
 * area, written by fill before the post and read after it.
 */
package app.views;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

/**
 * The auto tool's fill, run off the UI thread: clears the connected pixels whose colour lies
 * within threshold of the seed pixel's colour, in a copy of the working bitmap's pixels, then hands
 * the result to EraserView.finishAuto on the UI thread.
 */
public class AutoEraseTask implements Runnable {

    public final EraserView view;
    public final int seedX;
    public final int seedY;
    public final int threshold;
    public final int width;
    public final int height;
    public final int[] pixels;
    // The cleared area's bounds, or null when nothing was cleared.
    public Rect area;

    public AutoEraseTask(EraserView view, int seedX, int seedY, int threshold) {
        this.view = view;
        this.seedX = seedX;
        this.seedY = seedY;
        this.threshold = threshold;
        this.width = view.workBitmap.getWidth();
        this.height = view.workBitmap.getHeight();
        // Copied here, on the UI thread, so the fill never reads the bitmap while it is drawn.
        this.pixels = new int[width * height];
        view.workBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Override
    public void run() {
        // area is assigned before the post, so finishAuto on the UI thread sees the finished
        // result.
        area = fill();
        new Handler(Looper.getMainLooper()).post(() -> view.finishAuto(this));
    }

    public Rect fill() {
        // The seed must lie inside the bitmap; startAuto checks the bounds before creating the
        // task.
        int seed = pixels[seedY * width + seedX];
        // Already erased: there is no colour to match.
        if (Color.alpha(seed) == 0) {
            return null;
        }
        int red = Color.red(seed);
        int green = Color.green(seed);
        int blue = Color.blue(seed);
        // Colour distance is compared squared, which avoids a square root. With threshold 30, a
        // neighbour differing by (10, 20, 20) passes, since 100 + 400 + 400 = 900 ≤ 900.
        int limit = threshold * threshold;
        // seen marks a pixel when it is first tested, whether or not it is accepted. Each pixel is
        // therefore tested and queued at most once, and the queue never needs more than width *
        // height slots.
        boolean[] seen = new boolean[width * height];
        int[] queue = new int[width * height];
        int head = 0;
        int tail = 0;
        queue[tail++] = seedY * width + seedX;
        seen[seedY * width + seedX] = true;
        int left = seedX;
        int top = seedY;
        int right = seedX;
        int bottom = seedY;
        while (head < tail) {
            int i = queue[head++];
            int x = i % width;
            int y = i / width;
            // The pixel is cleared only in this copy; the bitmap itself is untouched until
            // finishAuto.
            pixels[i] = Color.TRANSPARENT;
            left = Math.min(left, x);
            right = Math.max(right, x);
            top = Math.min(top, y);
            bottom = Math.max(bottom, y);
            // The four neighbours; each is queued once, when its colour is close enough.
            for (int k = 0; k < 4; k++) {
                int nx = x + (k == 0 ? -1 : k == 1 ? 1 : 0);
                int ny = y + (k == 2 ? -1 : k == 3 ? 1 : 0);
                if (nx < 0 || ny < 0 || nx >= width || ny >= height) {
                    continue;
                }
                int n = ny * width + nx;
                if (seen[n]) {
                    continue;
                }
                seen[n] = true;
                int c = pixels[n];
                // Neighbours are compared with the seed's colour, not with the pixel they were
                // reached from, so the fill cannot creep step by step along a gradient.
                int dr = Color.red(c) - red;
                int dg = Color.green(c) - green;
                int db = Color.blue(c) - blue;
                // Transparent pixels are never queued, so an area erased earlier acts as a border
                // the fill does not cross.
                if (Color.alpha(c) != 0 && dr * dr + dg * dg + db * db <= limit) {
                    queue[tail++] = n;
                }
            }
        }
        // The bounds are inclusive during the loop, so one is added to right and bottom for Rect's
        // exclusive edges. A fill of the single pixel (5, 7) gives Rect(5, 7, 6, 8).
        return new Rect(left, top, right + 1, bottom + 1);
    }
}
