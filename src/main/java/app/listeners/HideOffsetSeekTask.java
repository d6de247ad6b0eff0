/*
 * Hides the owner activity's offsetSeekLayout when the task runs with state 5. Any other state
 * leaves the layout as it is.
 */
package app.listeners;

import android.view.View;

public class HideOffsetSeekTask implements Runnable {
    private final EraserUiCallback owner;
    private final int state;

    public HideOffsetSeekTask(EraserUiCallback owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        if (state == 5) {
            owner.activity.offsetSeekLayout.setVisibility(View.GONE);
        }
    }
}
