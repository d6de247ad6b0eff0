/*
 * Item handler for the page size list. Tapping a row closes the dialog and starts
 * PrintPhotoActivity with the image URI as data and the chosen size, as text, in the sizeInfo
 * extra.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

import app.passport.adapter.PageSizeAdapter;

public class PrintSizeItemClickListener implements AdapterView.OnItemClickListener
{
    public final PhotoGalleryFragment fragment;
    public final Dialog dialog;
    public final Uri uri;
    public final PageSizeAdapter adapter;

    public PrintSizeItemClickListener(PhotoGalleryFragment fragment, Dialog dialog, Uri uri, PageSizeAdapter adapter)
    {
        this.fragment = fragment;
        this.dialog = dialog;
        this.uri = uri;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        dialog.dismiss();
        Intent printIntent = new Intent(fragment.getActivity(), PrintPhotoActivity.class);
        printIntent.setData(uri);
        Bundle extras = new Bundle();
        // The clicked position indexes the adapter's sizes list, so the list view must be backed
        // by this same adapter; e.g. row 2 sends sizes.get(2).
        extras.putString("sizeInfo", adapter.sizes.get(position).toString());
        printIntent.putExtras(extras);
        fragment.startActivity(printIntent);
    }

}
