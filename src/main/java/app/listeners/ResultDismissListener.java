/*
 * When the dialog closes, finishes FeatherActivity with RESULT_OK only if its saved flag is true;
 * otherwise the activity stays open and no result is set.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvavik.passportsizephoto.activity.FeatherActivity;

/**
 * Finishes the activity with RESULT_OK when the dialog is dismissed after saving
 */
public class ResultDismissListener implements DialogInterface.OnDismissListener {

    public final FeatherActivity activity;

    public ResultDismissListener(FeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        if (activity.saved) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
