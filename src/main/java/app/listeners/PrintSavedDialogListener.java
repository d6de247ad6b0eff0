package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

/**
 * When the save dialog closes, shows the "saved" toast and finishes the print screen; the toast
 * appears on every dismiss.
 */
public class PrintSavedDialogListener implements DialogInterface.OnDismissListener {
    private final PrintPhotoActivity activity;

    public PrintSavedDialogListener(PrintPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Toast.makeText(activity.getApplicationContext(), "" + activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
