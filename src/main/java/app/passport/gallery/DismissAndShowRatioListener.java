/*
 * Swaps one dialog for another: on click it dismisses the stored dialog, then opens the fragment's
 * custom ratio dialog for the same image Uri.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class DismissAndShowRatioListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Uri uri;
    public final PhotoGalleryFragment gallery;

    public DismissAndShowRatioListener(PhotoGalleryFragment gallery, Dialog dialog, Uri uri) {
        this.gallery = gallery;
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        gallery.showCustomRatioDialog(uri);
    }
}
