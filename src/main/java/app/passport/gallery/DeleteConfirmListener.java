/*
 * Positive-button handler for a confirmation dialog: it asks the fragment to delete the photo at
 * the stored URI and ignores which button index was passed.
 */
package app.passport.gallery;

import android.content.DialogInterface;
import android.net.Uri;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoGalleryFragment fragment;
    public final Uri uri;
    public DeleteConfirmListener(PhotoGalleryFragment fragment, Uri uri)
    {
        this.fragment = fragment;
        this.uri = uri;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.deletePhoto(uri);
    }
}
