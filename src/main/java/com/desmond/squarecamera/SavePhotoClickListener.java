/*
 * Click listener that holds an EditSavePhotoFragment and passes it to the static
 * EditSavePhotoFragment.savePhoto.
 */
package com.desmond.squarecamera;

import android.view.View;

public class SavePhotoClickListener implements View.OnClickListener {
    public final EditSavePhotoFragment fragment;

    public SavePhotoClickListener(final EditSavePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to savePhoto; the clicked view is not used.
        EditSavePhotoFragment.savePhoto(fragment);
    }

}
