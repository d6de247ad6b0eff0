/*
 * Calls the save screen's onSaved once the dialog this listener is attached to closes, however the
 * dialog was closed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.SaveImageActivity;

public class SaveDismissListener implements DialogInterface.OnDismissListener {

    public final SaveImageActivity activity;

    public SaveDismissListener(SaveImageActivity saveImageActivity) {
        this.activity = saveImageActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.onSaved();
    }
}
