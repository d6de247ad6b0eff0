package app.listeners;

import android.view.View;

/**
 * Applies a state code to seekContainer on the UI thread: 0 hides it, 1 shows it, other
 * values leave it unchanged.
 */
public class ProgressViewVisibilityTask implements Runnable {
    private final EraserProgressListener owner;
    private final int state;

    public ProgressViewVisibilityTask(EraserProgressListener owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        if (state == 0) {
            owner.activity.seekContainer.setVisibility(View.GONE);
        }
        if (state == 1) {
            owner.activity.seekContainer.setVisibility(View.VISIBLE);
        }
    }
}
