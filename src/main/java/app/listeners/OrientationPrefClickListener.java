/*
 * On click, closes the dialog and saves the boolean orientation preference as true.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationPrefClickListener implements View.OnClickListener {
    public final OrientationActivity activity;
    public final Dialog dialog;

    public OrientationPrefClickListener(OrientationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SharedPreferences.Editor editorUpdate = activity.prefs.edit();
        // commit writes synchronously, and nothing in this handler ever sets the flag back to
        // false.
        editorUpdate.putBoolean("orientation", true);
        editorUpdate.commit();
    }
}
