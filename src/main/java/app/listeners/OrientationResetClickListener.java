/*
 * On click, closes the current dialog and then opens the activity's custom size dialog through
 * showSizeDialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationResetClickListener implements View.OnClickListener {
    public final OrientationActivity activity;
    public final Dialog dialog;

    public OrientationResetClickListener(OrientationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the two dialogs from being shown on top of each other.
        dialog.dismiss();
        activity.showSizeDialog();
    }
}
