package app.listeners;

import android.view.View;

/**
 * Applies a visibility code to seekContainer on the UI thread: 0 hides it, 1 shows it, other
 * values leave it unchanged.
 */
public class ProgressViewVisibilityTask implements Runnable {
    private final EraserProgressListener owner;
    private final int visibility;

    public ProgressViewVisibilityTask(EraserProgressListener owner, int visibility) {
        this.owner = owner;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        if (visibility == 0) {
            owner.activity.seekContainer.setVisibility(View.GONE);
        }
        if (visibility == 1) {
            owner.activity.seekContainer.setVisibility(View.VISIBLE);
        }
    }
}
