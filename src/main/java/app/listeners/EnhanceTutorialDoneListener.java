/*
 * Click handler for the enhance tutorial dialog's button. It holds the dialog it closes and the
 * activity whose prefs receive the flag.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.belvavik.passportsizephoto.activity.EnhanceActivity;

public class EnhanceTutorialDoneListener implements View.OnClickListener {
    /**
     * Its prefs field supplies the SharedPreferences the flag is written to.
     */
    public final EnhanceActivity activity;
    public final Dialog dialog;

    public EnhanceTutorialDoneListener(EnhanceActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog and stores true under "enhance". commit() writes synchronously
        // before the handler returns.
        dialog.dismiss();
        SharedPreferences.Editor editorUpdate = activity.prefs.edit();
        editorUpdate.putBoolean("enhance", true);
        editorUpdate.commit();
    }
}
