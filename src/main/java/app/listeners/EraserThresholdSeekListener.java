/*
 * Applies the threshold only when the user lets go of the seek bar, not on each progress step, and
 * then has the editor view recompute through updateThreshold.
 */
package app.listeners;

import android.widget.SeekBar;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.EraserView;

public class EraserThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;

    public EraserThresholdSeekListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        EraserView editor = this.activity.editorView;
        // If the editor view does not exist yet, the release is ignored.
        if (editor != null) {
            // Progress 0 gives threshold 10 and progress 40 gives 50.
            editor.setThreshold(seekBar.getProgress() + 10);
            this.activity.editorView.updateThreshold();
        }
    }
}
