/*
 * Dialog button handler that only dismisses the dialog delivering the click; the button id and
 * activity are ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

public class DismissClickListener2 implements DialogInterface.OnClickListener {
    public DismissClickListener2(CropPhotoActivity cropPhotoActivity) {}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
