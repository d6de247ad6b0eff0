/*
 * Keeps the save screen's preview in step with a border seek bar. Every progress change, whether
 * from the user or from code, stores the value in borderSize and rebuilds sourceBitmap from
 * EnhanceActivity.currentBitmap before showing it.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EnhanceActivity;
import com.belvavik.passportsizephoto.activity.SaveImageActivity;

public class SaveSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final SaveImageActivity activity;

    public SaveSeekBarListener(SaveImageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // borderSize is stored before applyBorder runs and is stored even if the rebuild later
        // fails.
        activity.borderSize = progress;
        try {
            // At zero the unbordered currentBitmap itself is shown and applyBorder is skipped.
            if (activity.borderSize == 0) {
                activity.sourceBitmap = EnhanceActivity.currentBitmap;
                activity.imageView.setImageBitmap(activity.sourceBitmap);
            } else {
                // Each value is applied to currentBitmap, not to the previous bordered result.
                activity.sourceBitmap = activity.applyBorder(EnhanceActivity.currentBitmap);
                activity.imageView.setImageBitmap(activity.sourceBitmap);
            }
        } catch (Error | Exception e) {
            // Because Error is caught too, an OutOfMemoryError leads to the error toast and
            // finishes the activity.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.error_while_saving), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
