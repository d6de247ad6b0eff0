/*
 * On click, dismisses the given dialog and writes true under the "straighten" key in
 * StraightenActivity's preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.belvavik.passportsizephoto.activity.StraightenActivity;

/**
 * Dismisses the dialog and stores the "straighten" flag in the preferences
 */
public class StraightenDoneListener implements View.OnClickListener {

    public final StraightenActivity activity;
    public final Dialog dialog;

    public StraightenDoneListener(StraightenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putBoolean("straighten", true);

        // commit writes synchronously and returns whether it succeeded; that result is not checked
        // here.
        edit.commit();
    }
}
