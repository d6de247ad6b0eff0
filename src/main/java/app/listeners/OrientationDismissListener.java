/*
 * When a dialog on the orientation screen closes, shows the tutorial dialog unless the
 * "orientation" preference is true. A missing key counts as false.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationDismissListener implements DialogInterface.OnDismissListener {
    private final OrientationActivity activity;

    public OrientationDismissListener(OrientationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.prefs.getBoolean("orientation", false))
            activity.showTutorialDialog();
    }
}
