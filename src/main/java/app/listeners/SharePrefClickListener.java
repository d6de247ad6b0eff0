/*
 * Closes the dialog and then sets the "shareimage" flag to true in the share screen's preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.belvavik.passportsizephoto.activity.ShareImageActivity;

public class SharePrefClickListener implements View.OnClickListener {
    public final ShareImageActivity activity;
    public final Dialog dialog;

    public SharePrefClickListener(ShareImageActivity shareImageActivity, Dialog dialog) {
        this.activity = shareImageActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        SharedPreferences.Editor edit = this.activity.appPreferences.edit();
        edit.putBoolean("shareimage", true);
        // commit writes synchronously and returns only after the value is stored.
        edit.commit();
    }
}
