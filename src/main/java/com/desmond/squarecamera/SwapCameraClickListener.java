/*
 * Click listener that switches the held CameraFragment to another camera id and restarts it.
 */
package com.desmond.squarecamera;

import android.hardware.Camera;
import android.view.View;

public class SwapCameraClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public SwapCameraClickListener(final CameraFragment camera) {
        this.fragment = camera;
    }

    @Override
    public void onClick(final View v) {
        // From the front camera the back id is always passed on; otherwise the id from
        // getOtherCameraId is.
        if (CameraFragment.getCameraId(fragment) == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Only this branch stops the camera before the id changes; the other branch goes
            // straight to restartCamera.
            CameraFragment.stopCamera(fragment);
            CameraFragment.setCameraId(fragment, Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            CameraFragment.setCameraId(fragment, CameraFragment.getOtherCameraId(fragment));
        }
        CameraFragment.restartCamera(fragment);
    }
}
