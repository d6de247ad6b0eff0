package app.listeners;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.ActionCallbacks;

/**
 * showProgress posts the visibility change to the UI thread; setProgress calls showTutorialStep on the
 * calling thread.
 */
public class EraserProgressListener implements ActionCallbacks.ProgressListener {
    public final EraserActivity activity;

    public EraserProgressListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProgress(int state) {
        activity.runOnUiThread(new ProgressViewVisibilityTask(this, state));
    }

    @Override
    public void setProgress(int state) {
        activity.showTutorialStep(state);
    }
}
