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
    public void showProgress(int state) {
        // Each call is posted to the UI thread, so the visibility task runs there
        // whichever thread the view calls from.
        this.activity.runOnUiThread(new ViewVisibilityTask(this, state));
    }

    @Override
    public void setProgress(int state) {
        this.activity.runOnUiThread(new HideOffsetSeekTask(this, state));
    }
}
