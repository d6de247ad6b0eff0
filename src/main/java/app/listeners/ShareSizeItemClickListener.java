/*
 * Handles a tap in the page-size list. It closes the dialog and opens the print screen, passing
 * the shared image's Uri as data and the chosen size as text.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;
import com.belvavik.passportsizephoto.activity.ShareImageActivity;

import app.passport.adapter.PageSizeAdapter;

public class ShareSizeItemClickListener implements AdapterView.OnItemClickListener {
    public final ShareImageActivity activity;
    public final Dialog dialog;
    public final Uri uri;
    public final PageSizeAdapter sizeAdapter;

    public ShareSizeItemClickListener(ShareImageActivity shareImageActivity, Dialog dialog, Uri uri, PageSizeAdapter pageSizeAdapter) {
        this.activity = shareImageActivity;
        this.dialog = dialog;
        this.uri = uri;
        this.sizeAdapter = pageSizeAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The dialog is dismissed before the new screen starts, so it is not left open behind the
        // print screen.
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, PrintPhotoActivity.class);
        intent.setData(this.uri);
        Bundle bundle = new Bundle();
        // The tapped position indexes the adapter's sizes list directly, so the list rows must
        // keep that list's order. The size travels as its toString text under "sizeInfo".
        bundle.putString("sizeInfo", this.sizeAdapter.sizes.get(position).toString());
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
