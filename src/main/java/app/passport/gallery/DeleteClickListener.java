/*
 * Answers a dialog button press by asking the gallery fragment to delete the image at the stored
 * Uri.
 */
package app.passport.gallery;

import android.content.DialogInterface;
import android.net.Uri;

public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final Uri imgPath;
    public final GalleryFragment gallery;

    public DeleteClickListener(GalleryFragment gallery, Uri imgPath) {
        this.gallery = gallery;
        this.imgPath = imgPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Neither the dialog nor the button id is checked, so any button wired to this listener
        // deletes.
        gallery.deleteImage(imgPath);
    }
}
