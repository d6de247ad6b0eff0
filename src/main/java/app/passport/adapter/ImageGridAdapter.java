/*
 * For each cell, getView resolves the Uri to a file path, decodes the file subsampled near the
 * thumbnail size, then crops a centred square of exactly that size. This decode runs on the
 * calling thread on every bind, and nothing is cached between binds.
 */
package app.passport.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import app.utils.ImageUtils;

/**
 * The gallery grid: each image Uri as a square thumbnail. Works on the caller's own list, so
 * remove(Uri) empties the list the fragments check afterwards.
 */
public class ImageGridAdapter extends ArrayAdapter<Uri> {
    public final int thumbSize;

    public ImageGridAdapter(Context context, List<Uri> uris) {
        super(context, 0, uris);
        // 110 dp in pixels, used as the cell height, the decode bound and the thumbnail side; at
        // density 2.0 that is 220 px.
        thumbSize = ImageUtils.dpToPx(context, 110);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 2, 2, 2);
        }
        // Null resets a recycled cell, so a failed decode never shows the previous image.
        Bitmap thumb = null;
        try {
            Bitmap bitmap = ImageUtils.decodeBitmap(ImageUtils.getPath(getItem(position), getContext()), thumbSize);
            if (bitmap != null) {
                thumb = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, thumbSize);
            }
        } catch (Exception e) {
            // An unreadable file shows as an empty cell.
            e.printStackTrace();
        }
        imageView.setImageBitmap(thumb);
        return imageView;
    }
}
