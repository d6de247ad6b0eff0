/*
 * Drives image rotation in StraightenActivity from a seek bar. When a touch starts, it shows a
 * checkerboard view and turns rotation off if no image processor exists. User drags then set the
 * angle to progress minus 45 and redraw the image. When the touch ends, it hides the checkerboard
 * and, if rotation was off, shows an error toast and turns rotation back on for the next drag.
 */
package app.listeners;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.StraightenActivity;

/**
 * Listener invoked when the seeker widget in Straighten Activity is dragged
 */
public class StraightenSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final StraightenActivity activity;

    public StraightenSeekListener(StraightenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags rotate, and only while rotationEnabled is true.
        if (fromUser) {
            if (activity.rotationEnabled) {
                // Progress 45 gives angle 0, progress 0 gives -45 and progress 90 gives 45.
                activity.angle = progress - 45;
                activity.imageProcessor.setAngle((activity.angle));
                activity.imageView.postInvalidate();
                activity.imageView.requestLayout();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
        if (activity.imageProcessor == null)
            activity.rotationEnabled = false;
        activity.checkerboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
        activity.checkerboardView.setVisibility(View.GONE);
        if (!activity.rotationEnabled) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show();
            activity.rotationEnabled = true;
        }
    }
}
