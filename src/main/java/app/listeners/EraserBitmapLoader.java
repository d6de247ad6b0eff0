/*
 * Loads the eraser screen's background image in two forms. A copy scaled to the screen width and
 * crop-area height goes into the background view, and the full-size copy goes into the shared
 * static bgBitmap.
 */
package app.listeners;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.utils.ImageUtils;

public class EraserBitmapLoader implements Runnable {

    public final EraserActivity activity;

    public EraserBitmapLoader(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void run() {
        this.activity.backgroundImage.setImageBitmap(ImageUtils.loadScaledBitmap(this.activity, R.drawable.tbg, this.activity.screenWidth, this.activity.cropAreaHeight));
        EraserActivity.bgBitmap = ImageUtils.loadBitmap(this.activity, R.drawable.tbg);
        // The import step runs last, after both background bitmaps are in place.
        this.activity.importImage();
    }
}
