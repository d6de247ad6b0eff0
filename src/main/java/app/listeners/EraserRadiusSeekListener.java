/*
 * Passes each change of the radius seek bar to the eraser's editor view and asks the view to
 * redraw.
 */
package app.listeners;

import android.widget.SeekBar;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.EraserView;

/**
 * Pushes the seek bar's progress plus 2 to the editor view as the erase radius.
 */
public class EraserRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;

    public EraserRadiusSeekListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraserView editor = this.activity.editorView;
        // A change made before the editor view exists is dropped, and this listener does not apply
        // it later.
        if (editor != null) {
            // Progress 0 gives radius 2 and progress 30 gives radius 32.
            editor.setRadius(progress + 2);
            // invalidate requests a redraw so the new radius appears on screen.
            this.activity.editorView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
