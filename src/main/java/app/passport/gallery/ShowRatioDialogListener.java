/*
 * Replaces the page size dialog with the custom size dialog. On click it dismisses the page size
 * dialog, then asks the gallery to show the custom size dialog for the same image.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class ShowRatioDialogListener implements View.OnClickListener {

    public final Dialog pagesDialog;
    public final Uri imageUri;
    public final GalleryFragment gallery;

    public ShowRatioDialogListener(GalleryFragment gallery, Dialog pagesDialog, Uri imageUri) {
        this.gallery = gallery;
        this.pagesDialog = pagesDialog;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View view) {
        pagesDialog.dismiss();
        gallery.showCustomSizeDialog(imageUri);
    }
}
