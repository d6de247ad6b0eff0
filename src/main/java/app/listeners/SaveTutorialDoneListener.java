/*
 * Click handler for the save screen's tutorial button. Like EnhanceTutorialDoneListener, it holds
 * the dialog to close and an activity whose preferences field receives a flag, here under a
 * different key.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.belvavik.passportsizephoto.activity.SaveImageActivity;

/**
 * Closes the dialog and records "addborder" as true in the activity's preferences.
 */
public class SaveTutorialDoneListener implements View.OnClickListener {
    public final SaveImageActivity activity;
    public final Dialog dialog;

    public SaveTutorialDoneListener(SaveImageActivity saveImageActivity, Dialog dialog) {
        this.activity = saveImageActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // A fresh editor is used per click, so repeated clicks only rewrite the same true value.
        SharedPreferences.Editor edit = this.activity.preferences.edit();
        edit.putBoolean("addborder", true);
        // commit() writes synchronously, so the flag is stored before this returns.
        edit.commit();
    }
}
