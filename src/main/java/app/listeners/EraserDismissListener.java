/*
 * Decides what the eraser screen does once a dialog closes, based on the activity's importFailed
 * flag. On failure it shows the import error toast and finishes the activity. On success it calls
 * setupEditor and, if the static needTutorial flag is set, opens the tutorial dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EraserActivity;

public class EraserDismissListener implements DialogInterface.OnDismissListener {
    private final EraserActivity activity;

    public EraserDismissListener(EraserActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // BitmapLoadTask sets this flag when the bitmap is null or loading throws.
        if (activity.importFailed) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        } else {
            activity.setupEditor();
        }


        // Reached only after a successful import, so the tutorial dialog never opens on a
        // finishing screen.
        if (EraserActivity.needTutorial) {
            // The dialog cannot be cancelled, so back and outside taps leave it open. Its OK
            // button uses DismissDialogListener, which only closes it.
            AlertDialog alertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                    .setTitle(activity.getResources().getString(R.string.tut_title))
                    .setMessage(activity.getResources().getString(R.string.tut_msg))
                    .setCancelable(false)
                    .setPositiveButton(activity.getResources().getString(R.string.ok), new DismissDialogListener(this)).create();
            // The window animation is assigned before show so it also applies to the opening.
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            alertDialog.show();
        }
    }
}
