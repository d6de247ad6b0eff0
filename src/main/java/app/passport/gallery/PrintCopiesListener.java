/*
 * Print option that closes the options dialog and opens the fragment's page size dialog for the
 * photo at the stored position.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.view.View;

public class PrintCopiesListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int position;
    public final PhotoGalleryFragment fragment;

    public PrintCopiesListener(PhotoGalleryFragment fragment,Dialog dialog,int position)
    {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The photo is read from the list at tap time, not when the options dialog was built.
        fragment.showPageSizeDialog(fragment.photos.get(position));
    }
}
