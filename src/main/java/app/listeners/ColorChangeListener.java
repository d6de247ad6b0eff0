/*
 * Receives the AmbilWarna color picker result. On OK it stores the chosen color on FeatherActivity
 * and paints the main image background with it; cancelling leaves both unchanged.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.FeatherActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Invoked when user changes color
 */
public class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final FeatherActivity activity;

    public ColorChangeListener(FeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // NOOP
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.selectedColor = color;
        activity.mainImageBackground.setBackgroundColor(activity.selectedColor);
    }
}
