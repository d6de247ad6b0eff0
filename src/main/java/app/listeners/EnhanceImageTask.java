/*
 * Background job that builds the enhance filter chain and renders its result. It creates six
 * filters and sets each one's strength from the matching level field on the activity. It then
 * chains them in a fixed order (contrast, brightness, sharpen, saturation, exposure, white
 * balance) and renders the activity's original bitmap through the chain into the static
 * currentBitmap. Failures surface as a toast posted to the UI thread, and the progress dialog
 * passed in is dismissed at the end.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EnhanceActivity;

import app.filter.FilterApplier;
import app.filter.FilterType;
import app.util.FilterFactory;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

public class EnhanceImageTask implements Runnable {
    public final EnhanceActivity activity;
    public final ProgressDialog progressDialog;

    public EnhanceImageTask(EnhanceActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // Any exception ends the filtering step with a message, and currentBitmap keeps its
        // earlier value. The dismissal sits after the try, so the progress dialog closes either way.
        try {
            GPUImageFilter contrast = FilterFactory.create(activity, FilterType.CONTRAST);
            GPUImageFilter brightness = FilterFactory.create(activity, FilterType.BRIGHTNESS);
            GPUImageFilter sharp = FilterFactory.create(activity, FilterType.SHARPEN);
            GPUImageFilter saturation = FilterFactory.create(activity, FilterType.SATURATION);
            GPUImageFilter exposure = FilterFactory.create(activity, FilterType.EXPOSURE);
            GPUImageFilter whiteBalance = FilterFactory.create(activity, FilterType.WHITE_BALANCE);

            // Levels are read when the task runs, so the values on the activity at that moment are
            // the ones applied.
            new FilterApplier(contrast).apply(activity.contrastLevel);
            new FilterApplier(brightness).apply(activity.brightnessLevel);
            new FilterApplier(sharp).apply(activity.sharpnessLevel);
            new FilterApplier(saturation).apply(activity.saturationLevel);
            new FilterApplier(exposure).apply(activity.exposureLevel);
            new FilterApplier(whiteBalance).apply(activity.whiteBalanceLevel);

            // The group applies filters in the order they are added, so reordering these calls
            // changes the output image.
            GPUImageFilterGroup chain = new GPUImageFilterGroup(null);
            chain.addFilter(contrast);
            chain.addFilter(brightness);
            chain.addFilter(sharp);
            chain.addFilter(saturation);
            chain.addFilter(exposure);
            chain.addFilter(whiteBalance);
            activity.gpuImage.setFilter(chain);
            activity.gpuImage.requestRender();
            // Renders from originalBitmap on every run, so repeated runs don't stack effects on an
            // already filtered image.
            EnhanceActivity.currentBitmap = activity.gpuImage.getBitmapWithFilterApplied(activity.originalBitmap);
            Log.i("testings", "Bitmap Congfig : " + EnhanceActivity.currentBitmap.getConfig());
        } catch (Exception e) {
            // The toast is posted through runOnUiThread because run may be executing off the UI
            // thread.
            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show());
        }
        progressDialog.dismiss();
    }
}
