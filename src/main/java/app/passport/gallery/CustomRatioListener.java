/*
 * Click handler that closes its dialog and then asks the fragment to open the custom ratio dialog
 * for the same image URI.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

public class CustomRatioListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final Uri uri;
    public final PhotoGalleryFragment fragment;
    public CustomRatioListener(PhotoGalleryFragment fragment, Dialog dialog, Uri uri)
    {
        this.fragment = fragment;
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The URI passes through unchanged, so the next dialog works on the same image.
        fragment.showCustomRatioDialog(uri);
    }
}
