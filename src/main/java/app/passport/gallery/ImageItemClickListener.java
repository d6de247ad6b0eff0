/*
 * Grid tap handler that opens an options dialog for the tapped photo, showing its file path and a
 * preview. It wires the print, share, edit, delete and cancel buttons to listeners that each
 * receive the same dialog so any of them can close it. The photo is found by indexing the
 * fragment's photos list with the tapped position.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;

public class ImageItemClickListener implements AdapterView.OnItemClickListener
{
    public final PhotoGalleryFragment fragment;
    public ImageItemClickListener(PhotoGalleryFragment photoGalleryFragment)
    {
        this.fragment = photoGalleryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must be valid for fragment.photos, so the grid's adapter and that list have
        // to stay in step.
        final Uri uri = fragment.photos.get(position);
        final String imagePath = uri.getPath();
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.options_dialog);
        TextView pathTxt = (TextView) dialog.findViewById(R.id.img_path);
        pathTxt.setText(imagePath);
        // Print receives the position rather than the URI and looks the photo up again when
        // tapped.
        dialog.findViewById(R.id.print_copies).setOnClickListener(new PrintCopiesListener(fragment,dialog,position));
        dialog.findViewById(R.id.open).setOnClickListener(new SharePhotoClickListener(fragment, uri, dialog));
        dialog.findViewById(R.id.edit).setOnClickListener(new EditImageListener(fragment, uri, dialog));
        dialog.findViewById(R.id.delete).setOnClickListener(new DeleteImageListener(fragment, uri, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new CancelDialogListener(fragment,dialog));
        ImageView iv_source = (ImageView) dialog.findViewById(R.id.ivFinalImage);
        iv_source.setImageURI(uri);
        dialog.show();
    }
}
