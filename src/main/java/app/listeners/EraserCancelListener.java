/*
 * Dialog button handler that closes the eraser screen: whichever button it is attached to,
 * clicking it finishes the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class EraserCancelListener implements DialogInterface.OnClickListener {
    public final EraserActivity activity;

    public EraserCancelListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
