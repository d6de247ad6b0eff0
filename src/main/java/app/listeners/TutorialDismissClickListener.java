/*
 * Ends the tutorial from a custom dialog's button. It reaches the eraser screen through the
 * activity of the owning EraserTutorialEndListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Clears the tutorial flag, dismisses the dialog and closes the eraser screen.
 */
public class TutorialDismissClickListener implements View.OnClickListener {

    public final EraserTutorialEndListener owner;
    public final Dialog dialog;

    public TutorialDismissClickListener(EraserTutorialEndListener eraserTutorialEndListener, Dialog dialog) {
        this.owner = eraserTutorialEndListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.owner.activity.prefs.edit();
        editor.putBoolean("needForTut", false);
        // The flag is committed synchronously before finish, so it is stored even though the
        // screen closes right after.
        editor.commit();
        // The dialog is dismissed before its activity finishes.
        this.dialog.dismiss();
        this.owner.activity.finish();
    }
}
