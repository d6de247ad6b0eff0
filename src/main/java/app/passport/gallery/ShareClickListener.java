/*
 * Shares one image from its options dialog: on click it hands the Uri to the gallery's share
 * method, then dismisses the dialog.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    public final GalleryFragment gallery;
    public final Uri imageUri;
    public final Dialog options;

    public ShareClickListener(GalleryFragment gallery, Uri imageUri, Dialog options) {
        this.gallery = gallery;
        this.imageUri = imageUri;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        gallery.shareImage(imageUri);
        options.dismiss();
    }
}
