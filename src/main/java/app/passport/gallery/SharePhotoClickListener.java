/*
 * Bound per photo: each options dialog gets a listener holding that photo's Uri and the dialog to
 * close. The fragment's sharePhoto therefore receives the Uri the dialog was opened for.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

/**
 * Despite the button name, this hands the photo to sharePhoto. The options dialog closes after the
 * chooser is launched.
 */
public class SharePhotoClickListener implements View.OnClickListener
{
    public final PhotoGalleryFragment fragment;
    public final Uri uri;
    public final Dialog dialog;
    public SharePhotoClickListener(PhotoGalleryFragment fragment, Uri uri, Dialog dialog)
    {
        this.fragment = fragment;
        this.uri =uri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.sharePhoto(uri);
        dialog.dismiss();
    }
}
