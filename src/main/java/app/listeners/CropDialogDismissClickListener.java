/*
 * Click handler that only dismisses the dialog it was built with; the crop activity passed in is
 * not stored.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

public class CropDialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CropDialogDismissClickListener(CropPhotoActivity cropPhotoActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
