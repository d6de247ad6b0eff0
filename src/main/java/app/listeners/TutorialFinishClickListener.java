/*
 * Ends the tutorial from a standard dialog button. It works the same whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.belvavik.passportsizephoto.activity.EraserActivity;

/**
 * Clears the tutorial flag and closes the eraser screen.
 */
public class TutorialFinishClickListener implements DialogInterface.OnClickListener {

    public final EraserActivity activity;

    public TutorialFinishClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        editor.putBoolean("needForTut", false);
        // commit stores needForTut as false synchronously, so the value is saved before finish
        // closes the screen.
        editor.commit();
        this.activity.finish();
    }
}
