/*
 * Cancels the dialog it is attached to, whichever button was pressed, and keeps no state between
 * clicks.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public CancelDialogClickListener(EraserActivity eraserActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
