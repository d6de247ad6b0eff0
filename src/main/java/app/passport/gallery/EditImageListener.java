/*
 * Edit option of the photo options dialog: it launches OrientationActivity with the image URI as
 * the intent data, then closes the options dialog.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class EditImageListener implements View.OnClickListener
{
    public final PhotoGalleryFragment fragment;
    public final Uri uri;
    public final Dialog dialog;
    public EditImageListener(PhotoGalleryFragment fragment, Uri uri, Dialog dialog)
    {
        this.fragment = fragment;
        this.uri =uri;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent editIntent = new Intent(fragment.getActivity(), OrientationActivity.class);
        // The URI goes in as the intent's data, the same way the print screens in this package
        // receive their image.
        editIntent.setData(uri);
        fragment.startActivity(editIntent);
        dialog.dismiss();
    }
}
