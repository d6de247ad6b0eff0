/*
 * Global layout listener for the camera preview. On its first callback it copies the preview
 * view's width and height into the fragment's ImageParameters and sets coverWidth and coverHeight
 * to half their difference. It then has the fragment resize the top and bottom covers and
 * unregisters itself. It must be registered on the preview view's ViewTreeObserver, since that is
 * the observer it removes itself from.
 */
package com.desmond.squarecamera;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Records the width and height of the fragment's preview view into its ImageParameters, then
 * derives the equal cover sizes from them.
 */
public class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View topCover;
    public final View bottomCover;
    public final CameraFragment fragment;

    public PreviewLayoutListener(final CameraFragment host, final View topCover, final View bottomCover) {
        this.fragment = host;
        this.topCover = topCover;
        this.bottomCover = bottomCover;
    }

    @Override
    public void onGlobalLayout() {
        // params is the same object that the later getImageParameters calls return.
        final ImageParameters params = CameraFragment.getImageParameters(fragment);
        params.previewWidth = CameraFragment.getPreviewView(fragment).getWidth();
        // For a view 1080 wide and 1920 high, both cover sizes come out as 420.
        params.previewHeight = CameraFragment.getPreviewView(fragment).getHeight();

        // Both cover sizes are half the difference between the two measured sizes
        CameraFragment.getImageParameters(fragment).coverHeight = CameraFragment.getImageParameters(fragment).coverWidth = Math.abs(CameraFragment.getImageParameters(fragment).previewHeight - CameraFragment.getImageParameters(fragment).previewWidth) / 2;

        // Runs after both cover sizes are set; with an odd difference such as 841, integer
        // division gives 420 and drops one pixel, and Math.abs gives a landscape view the same
        // result as a portrait one.
        CameraFragment.resizeCovers(fragment, topCover, bottomCover);
        // Removed on the first callback, so the sizes are taken only once per registration.
        CameraFragment.getPreviewView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
