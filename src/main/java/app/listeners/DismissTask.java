/*
 * Runs FeatherActivity.composeImage and then dismisses the held progress dialog. An exception from
 * composing is printed rather than thrown, and the dialog is dismissed after either outcome.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.belvavik.passportsizephoto.activity.FeatherActivity;

/**
 * Composes the image and dismisses the progress dialog
 */
public class DismissTask implements Runnable {

    public final FeatherActivity activity;
    public final ProgressDialog dialog;

    public DismissTask(FeatherActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            activity.composeImage();
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
