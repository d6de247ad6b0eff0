/*
 * Turns a tap on a preset page size into a print request. It closes the page size dialog and opens
 * PrintPhotoActivity with the image Uri as intent data and the chosen size as a string extra.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.passport.adapter.PageSizeAdapter;

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

public class PresetSizeClickListener implements AdapterView.OnItemClickListener {

    public final Dialog pagesDialog;
    public final Uri imageUri;
    public final PageSizeAdapter presetAdapter;
    public final GalleryFragment gallery;

    public PresetSizeClickListener(GalleryFragment gallery, Dialog pagesDialog, Uri imageUri, PageSizeAdapter presetAdapter) {
        this.gallery = gallery;
        this.pagesDialog = pagesDialog;
        this.imageUri = imageUri;
        this.presetAdapter = presetAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        pagesDialog.dismiss();
        Intent dialogIntent = new Intent(gallery.getActivity(), PrintPhotoActivity.class);
        dialogIntent.setData(imageUri);
        Bundle bundle = new Bundle();
        // The clicked position indexes the adapter's sizes list, and that entry's toString form
        // goes under the key sizeInfo, the same key the custom size path uses.
        bundle.putString("sizeInfo", presetAdapter.sizes.get(position).toString());
        dialogIntent.putExtras(bundle);
        gallery.startActivity(dialogIntent);

    }

}
