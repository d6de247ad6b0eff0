/*
 * Moves from the options dialog to the page size dialog: on click it closes the options dialog and
 * asks the gallery to show page sizes for the image.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.view.View;

public class PrintCopiesClickListener implements View.OnClickListener {

    public final Dialog options;
    public final int position;

    public PrintCopiesClickListener(GalleryFragment gallery, Dialog options, int position) {
        this.gallery = gallery;
        this.options = options;
        this.position = position;
    }

    public final GalleryFragment gallery;

    @Override
    public void onClick(View v) {
        options.dismiss();
        // The Uri is read from imageUris at click time using the stored position.
        gallery.showPagesSizeDialog(gallery.imageUris.get(position));
    }
}
