/*
 * Handles the delete entry of an image's options dialog. It asks the gallery to show a delete
 * confirmation for that image, then closes the options dialog.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class DeleteOptionClickListener implements View.OnClickListener {

    public final GalleryFragment gallery;
    public final Uri imageUri;
    public final Dialog options;

    public DeleteOptionClickListener(GalleryFragment gallery, Uri imageUri, Dialog options) {
        this.gallery = gallery;
        this.imageUri = imageUri;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        GalleryFragment.showDeleteConfirm(gallery, imageUri);
        options.dismiss();
    }
}
