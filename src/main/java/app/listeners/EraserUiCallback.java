package app.listeners;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.EraserView;

/**
 * Forwards the editor view's callbacks to the UI thread.
 */
public class EraserUiCallback implements EraserView.ActionCallbacks {

    public final EraserActivity activity;

    public EraserUiCallback(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndoCountChanged(int i2) {
        // Each count change is posted to the UI thread, so the visibility task runs there
        // whichever thread the view calls from.
        this.activity.runOnUiThread(new ViewVisibilityTask(this, i2));
    }

    @Override
    public void onRedoCountChanged(int i2) {
        this.activity.runOnUiThread(new HideJViewTask(this, i2));
    }
}
