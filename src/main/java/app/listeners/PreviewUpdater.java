/*
 * Refreshes FeatherActivity's preview for a chosen background. The background view gets a bitmap
 * that ImageUtils scales for the given position to the screen width and panel height. The main
 * view gets the static editedBitmap, and the background container is sized to that bitmap and
 * scaled to 90%.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.FeatherActivity;

import app.utils.ImageUtils;

public class PreviewUpdater implements Runnable {

    public final FeatherActivity activity;
    public final int position;

    public PreviewUpdater(FeatherActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.tbgImage.setImageBitmap(ImageUtils.loadScaledBitmap(activity, position,
                activity.screenWidth, activity.panelHeight));
        activity.mainImage.setImageBitmap(FeatherActivity.editedBitmap);
        activity.mainImageBackground.getLayoutParams().width = FeatherActivity.editedBitmap.getWidth();
        activity.mainImageBackground.getLayoutParams().height = FeatherActivity.editedBitmap.getHeight();
        activity.mainImageBackground.setScaleX(0.9f);
        activity.mainImageBackground.setScaleY(0.9f);
    }
}
