package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class RatioDialogOpenListener implements View.OnClickListener {

    public final Dialog pagesDialog;
    public final Uri imageUri;
    public final GalleryFragment gallery;

    public RatioDialogOpenListener(GalleryFragment gallery, Dialog pagesDialog, Uri imageUri) {
        this.gallery = gallery;
        this.pagesDialog = pagesDialog;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
        // The page size dialog is closed first so the custom size dialog for the same image opens
        // alone.
        pagesDialog.dismiss();
        gallery.showCustomSizeDialog(imageUri);
    }
}
