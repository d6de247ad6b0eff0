/*
 * Runnable wrapper that calls the static SaveImageActivity.refreshImage with the activity it
 * holds, so the refresh can be posted as a task.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.SaveImageActivity;

public class SaveImageRefreshTask implements Runnable {
    private final SaveImageActivity activity;

    public SaveImageRefreshTask(SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SaveImageActivity.refreshImage(activity);
    }
}
