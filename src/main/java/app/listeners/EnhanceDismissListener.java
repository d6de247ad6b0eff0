/*
 * When the dialog closes, shows the shared static currentBitmap in the enhance screen's photo view
 * so the latest filtered result becomes visible.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.EnhanceActivity;

public class EnhanceDismissListener implements DialogInterface.OnDismissListener {
    public final EnhanceActivity activity;

    public EnhanceDismissListener(EnhanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.photoView.setImageBitmap(EnhanceActivity.currentBitmap);
    }
}
