/*
 * Click listener that moves the held CameraFragment's flash mode one step, then has the fragment
 * refresh its flash display and apply its camera settings.
 */
package com.desmond.squarecamera;

import android.hardware.Camera;
import android.view.View;

public class FlashClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public FlashClickListener(final CameraFragment camera) {
        this.fragment = camera;
    }

    /**
     * getFlashMode must not return null, because equalsIgnoreCase is called on its result; from
     * off, one click gives auto and a second gives on.
     */
    @Override
    public void onClick(final View v) {
        // Cycles auto, on, off, then auto again, ignoring case; a mode outside these three is left
        // unchanged.
        if (CameraFragment.getFlashMode(fragment).equalsIgnoreCase(Camera.Parameters.FLASH_MODE_AUTO)) {
            // Turn flash on
            CameraFragment.setFlashMode(fragment, Camera.Parameters.FLASH_MODE_ON);
        } else if (CameraFragment.getFlashMode(fragment).equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
            // Turn flash off
            CameraFragment.setFlashMode(fragment, Camera.Parameters.FLASH_MODE_OFF);
        } else if (CameraFragment.getFlashMode(fragment).equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
            // Set auto
            CameraFragment.setFlashMode(fragment, Camera.Parameters.FLASH_MODE_AUTO);
        }
        // These two run even when the mode was not changed.
        CameraFragment.showFlashMode(fragment);
        // Runs after showFlashMode on every click, so the settings are applied even when the mode
        // was left unchanged.
        CameraFragment.applyCameraSettings(fragment);
    }
}
