/*
 * On click, dismisses the given dialog and writes true under the "cropphoto" key in
 * CropPhotoActivity's preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

/**
 * Dismisses the dialog and stores the "cropphoto" flag in the preferences
 */
public class CropDoneListener implements View.OnClickListener {

    public final CropPhotoActivity activity;
    public final Dialog dialog;

    public CropDoneListener(CropPhotoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putBoolean("cropphoto", true);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not checked here.
        edit.commit();
    }
}
