/*
 * Passes each change of the offset seek bar to the eraser's editor view and asks the view to
 * redraw.
 */
package app.listeners;

import android.widget.SeekBar;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.EraserView;

/**
 * Pushes the seek bar's progress, shifted by -150, to the editor view as its offset.
 */
public class EraserOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EraserActivity activity;

    public EraserOffsetSeekListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EraserView editor = this.activity.editorView;
        // A change made before the editor view exists is dropped, and this listener does not apply
        // it later.
        if (editor != null) {
            // Progress 0 gives offset -150, 150 gives 0 and 300 gives 150.
            editor.setOffset(progress - 150);
            // invalidate requests a redraw so the new offset appears on screen.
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
