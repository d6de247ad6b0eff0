package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class RatioDialogOpenListener implements View.OnClickListener {

    public final Dialog options;
    public final Uri imageUri;
    public final GalleryFragment gallery;

    public RatioDialogOpenListener(GalleryFragment gallery, Dialog options, Uri imageUri) {
        this.gallery = gallery;
        this.options = options;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
        // The options dialog is closed first so the custom size dialog for the same image opens
        // alone.
        options.dismiss();
        gallery.showCustomSizeDialog(imageUri);
    }
}
