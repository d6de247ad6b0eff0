/*
 * Loads and prepares the image the eraser screen edits, writing results straight into the
 * activity's public and static fields. With needTutorial set it decodes the bundled demo drawable;
 * otherwise it takes a mutable copy of EnhanceActivity.currentBitmap. Either image goes through
 * ImageUtils.fitBitmap against screenWidth and cropAreaHeight. The fitted image is then copied to
 * frameBitmap and its size recorded, after which it is padded with a transparent margin and fitted
 * again. A null bitmap, any exception or an OutOfMemoryError sets importFailed, and the progress
 * dialog is dismissed at the end in every case.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EnhanceActivity;
import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.utils.ImageUtils;

public class BitmapLoadTask implements Runnable {

    /**
     * Supplies screenWidth and cropAreaHeight and receives sourceBitmap and importFailed.
     */
    private final EraserActivity activity;
    private final ProgressDialog dialog;

    public BitmapLoadTask(EraserActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {

        try {

            if (EraserActivity.needTutorial) {
                activity.sourceBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.demo_img);

                activity.sourceBitmap = ImageUtils.fitBitmap(activity.sourceBitmap, activity.screenWidth, activity.cropAreaHeight);
            } else {
                // Copying with mutable set to true gives the eraser its own editable bitmap in the
                // same config, leaving currentBitmap untouched.
                activity.sourceBitmap = EnhanceActivity.currentBitmap.copy(EnhanceActivity.currentBitmap.getConfig(), true);

                String parts = activity.sourceBitmap.getWidth() + " " + activity.screenWidth + " Resizing Image ";
                if (activity.sourceBitmap.getWidth() <= activity.screenWidth && activity.sourceBitmap.getHeight() <= activity.cropAreaHeight) {
                    parts = parts + false + " " + activity.sourceBitmap.getHeight() + " " + activity.cropAreaHeight;
                    Log.i("texting", parts);
                    if (activity.sourceBitmap.getWidth() > activity.screenWidth || activity.sourceBitmap.getHeight() > activity.cropAreaHeight) {
                        activity.sourceBitmap = ImageUtils.fitBitmap(activity.sourceBitmap, activity.screenWidth, activity.cropAreaHeight);
                    } else if (activity.sourceBitmap.getWidth() < activity.screenWidth && activity.sourceBitmap.getHeight() < activity.cropAreaHeight) {
                        activity.sourceBitmap = ImageUtils.fitBitmap(activity.sourceBitmap, activity.screenWidth, activity.cropAreaHeight);
                    }
                }
                parts = parts + true + " " + activity.sourceBitmap.getHeight() + " " + activity.cropAreaHeight;
                Log.i("texting", parts);
                activity.sourceBitmap = ImageUtils.fitBitmap(activity.sourceBitmap, activity.screenWidth, activity.cropAreaHeight);
            }

            // A null bitmap is reported through importFailed rather than thrown; the dismiss
            // listener reads the flag.
            if (activity.sourceBitmap == null) {
                activity.importFailed = true;
            } else {

                // frameBitmap is copied before padding, so it matches the cropWidth and cropHeight
                // recorded below rather than the padded size.
                EraserActivity.frameBitmap = activity.sourceBitmap.copy(activity.sourceBitmap.getConfig(), true);

                /*
                Add area by margin in the bitmap
                 */
                final int margin = ImageUtils.dpToPx(activity, 42);

                // For example, a 600x800 fitted image with a 120 px margin is padded to 840x1040,
                // while the crop size stays 600x800.
                EraserActivity.cropWidth = activity.sourceBitmap.getWidth();
                EraserActivity.cropHeight = activity.sourceBitmap.getHeight();

                Bitmap tmpResult = Bitmap.createBitmap(activity.sourceBitmap.getWidth() + margin + margin, activity.sourceBitmap.getHeight() + margin + margin, activity.sourceBitmap.getConfig());
                Canvas tmpCanvas = new Canvas(tmpResult);
                tmpCanvas.drawColor(Color.TRANSPARENT);
                // Drawing at (margin, margin) leaves an equal empty border on all four sides.
                tmpCanvas.drawBitmap(activity.sourceBitmap, margin, margin, null);
                activity.sourceBitmap = tmpResult;

                // The padded image is refitted when it is larger than the area on either axis, or
                // smaller on both. If it exactly matches one bound and is within the other, it is
                // kept unchanged.
                if (activity.sourceBitmap.getWidth() > activity.screenWidth || activity.sourceBitmap.getHeight() > activity.cropAreaHeight) {
                    activity.sourceBitmap = ImageUtils.fitBitmap(activity.sourceBitmap, activity.screenWidth, activity.cropAreaHeight);
                } else if (activity.sourceBitmap.getWidth() < activity.screenWidth && activity.sourceBitmap.getHeight() < activity.cropAreaHeight) {
                    activity.sourceBitmap = ImageUtils.fitBitmap(activity.sourceBitmap, activity.screenWidth, activity.cropAreaHeight);
                }
            }
            Thread.sleep(1000);

        } catch (Exception | OutOfMemoryError e) {
            // Catching OutOfMemoryError as well lets a too-large image count as a failed import
            // instead of ending the thread.
            e.printStackTrace();
            activity.importFailed = true;
        }

        // This sits outside the try, so the dialog closes after both success and failure.
        dialog.dismiss();
    }
}
