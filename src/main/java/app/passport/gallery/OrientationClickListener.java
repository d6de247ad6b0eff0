/*
 * Starts the orientation screen for one image. On click it builds an intent to OrientationActivity
 * with the image Uri as its data and starts it from the gallery fragment. It then closes the
 * options dialog.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationClickListener implements View.OnClickListener {

    public final Uri imageUri;
    public final GalleryFragment gallery;
    public final Dialog options;

    public OrientationClickListener(GalleryFragment gallery, Uri imageUri, Dialog options) {
        this.gallery = gallery;
        this.imageUri = imageUri;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        Intent dialogIntent = new Intent(gallery.getActivity(), OrientationActivity.class);
        dialogIntent.setData(imageUri);
        gallery.startActivity(dialogIntent);
        options.dismiss();
    }
}
