/*
 * Handles the colour picker's result. Cancelling does nothing. OK stores the chosen colour as the
 * save screen's background, then rebuilds the preview by applying the border to the shared
 * enhanced bitmap and showing the result.
 */
package app.listeners;

import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EnhanceActivity;
import com.belvavik.passportsizephoto.activity.SaveImageActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SaveImageLoadCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final SaveImageActivity activity;

    public SaveImageLoadCallback(SaveImageActivity saveImageActivity) {
        this.activity = saveImageActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        try {
            this.activity.backgroundColor = color;
            // The colour is stored before applyBorder runs, so any read of backgroundColor inside
            // that call sees the new value.
            this.activity.sourceBitmap = this.activity.applyBorder(EnhanceActivity.currentBitmap);
            this.activity.imageView.setImageBitmap(this.activity.sourceBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.error_while_saving), Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
