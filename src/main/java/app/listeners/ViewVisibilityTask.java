/*
 * Sets the owner activity's seekContainer from a state code: 0 hides it with GONE, 1 makes it
 * visible, and any other value leaves it unchanged.
 */
package app.listeners;

import android.view.View;

public class ViewVisibilityTask implements Runnable {
    private final EraserUiCallback owner;
    private final int state;

    public ViewVisibilityTask(EraserUiCallback owner, int state) {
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
