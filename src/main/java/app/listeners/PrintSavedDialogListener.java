package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

/**
 * When the save dialog closes after a save, shows the "saved" toast and finishes the print screen;
 * after a failed save (savedFilePath empty) the screen stays open.
 */
public class PrintSavedDialogListener implements DialogInterface.OnDismissListener {
    private final PrintPhotoActivity activity;

    public PrintSavedDialogListener(PrintPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.savedFilePath.isEmpty())
            return;
        Toast.makeText(activity.getApplicationContext(), "" + activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
