package app.listeners;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.ActionCallbacks;

/**
 * Forwards the editor view's callbacks to the UI thread.
 */
public class EraserUiCallback implements ActionCallbacks.ProgressListener {

    public final EraserActivity activity;

    public EraserUiCallback(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProgress(int i2) {
        // Each call is posted to the UI thread, so the visibility task runs there
        // whichever thread the view calls from.
        this.activity.runOnUiThread(new ViewVisibilityTask(this, i2));
    }

    @Override
    public void setProgress(int i2) {
        this.activity.runOnUiThread(new HideOffsetSeekTask(this, i2));
    }
}
