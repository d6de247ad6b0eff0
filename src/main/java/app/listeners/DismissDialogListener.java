/*
 * Closes the dialog whose button was pressed and does nothing else. The listener passed to the
 * constructor is not stored.
 */
package app.listeners;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(EraserDismissListener eraserDismissListener) {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
