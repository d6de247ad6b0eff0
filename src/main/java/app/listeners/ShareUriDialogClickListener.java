/*
 * Closes the dialog and then opens the custom-ratio dialog for the stored image Uri. Its behaviour
 * matches ShareUriAltClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.ShareImageActivity;

public class ShareUriDialogClickListener implements View.OnClickListener {
    public final ShareImageActivity activity;
    public final Dialog dialog;
    public final Uri uri;

    public ShareUriDialogClickListener(ShareImageActivity shareImageActivity, Dialog dialog, Uri uri) {
        this.activity = shareImageActivity;
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.showCustomRatioDialog(this.uri);
    }
}
