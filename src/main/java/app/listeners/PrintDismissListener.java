/*
 * Button handler that closes its dialog and then finishes the print screen, whichever dialog
 * button it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

public class PrintDismissListener implements DialogInterface.OnClickListener {
    private final PrintPhotoActivity activity;

    public PrintDismissListener(PrintPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
