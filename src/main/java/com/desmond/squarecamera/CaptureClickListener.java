/*
 * Click listener that holds a CameraFragment and passes it to the static
 * CameraFragment.takePicture.
 */
package com.desmond.squarecamera;

import android.view.View;

public class CaptureClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public CaptureClickListener(final CameraFragment camera) {
        this.fragment = camera;
    }

    @Override
    public void onClick(final View v) {
        // Every click is forwarded, whichever view was clicked.
        CameraFragment.takePicture(fragment);
    }
}
