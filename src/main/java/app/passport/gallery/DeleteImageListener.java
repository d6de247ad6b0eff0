/*
 * Delete option of the photo options dialog: it opens the fragment's delete confirmation for the
 * image and then closes the options dialog. No file is removed here.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class DeleteImageListener implements View.OnClickListener {
    public final PhotoGalleryFragment fragment;
    public final Uri uri;
    public final Dialog dialog;
    public DeleteImageListener(PhotoGalleryFragment fragment, Uri uri, Dialog dialog)
    {
        this.fragment = fragment;
        this.uri =uri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PhotoGalleryFragment.showDeleteConfirmationFor(fragment, uri);
        dialog.dismiss();
    }
}
