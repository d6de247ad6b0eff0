/*
 * Opens a per-image options dialog when a gallery grid item is tapped. The tapped position picks
 * the Uri from the fragment's imageUris list. The dialog shows that image's path and preview and
 * wires its print, share, edit, delete and cancel buttons to listeners. Each listener receives the
 * same dialog so it can close it.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.dialog.DialogHelper;

import com.belvavik.passportsizephoto.R;

    public class GalleryItemClickListener implements AdapterView.OnItemClickListener {

        public final GalleryFragment gallery;

        public GalleryItemClickListener(GalleryFragment instance) {
            gallery = instance;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The position indexes imageUris directly, so that list must stay in the same order as
            // the grid's items or a different image is opened.
            Uri imageUri = gallery.imageUris.get(position);
            String imagePath = imageUri.getPath();
            Dialog optionsDialog = new Dialog(gallery.getActivity());

            TextView txtPath = (TextView) DialogHelper.findDialogView(optionsDialog, Window.FEATURE_NO_TITLE, R.layout.options_dialog, R.id.img_path);
            txtPath.setText(imagePath);

            // Print copies gets the position rather than the Uri and looks the image up again when
            // clicked.
            optionsDialog.findViewById(R.id.print_copies).setOnClickListener(new PrintCopiesClickListener(gallery, optionsDialog, position));

            optionsDialog.findViewById(R.id.open).setOnClickListener(new ShareClickListener(gallery, imageUri, optionsDialog));

            optionsDialog.findViewById(R.id.edit).setOnClickListener(new OrientationClickListener(gallery, imageUri, optionsDialog));

            optionsDialog.findViewById(R.id.delete).setOnClickListener(new DeleteOptionClickListener(gallery, imageUri, optionsDialog));

            optionsDialog.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(gallery, optionsDialog));

            ImageView mImageView = (ImageView) optionsDialog.findViewById(R.id.ivFinalImage);
            mImageView.setImageURI(imageUri);
            optionsDialog.show();
        }

    }
