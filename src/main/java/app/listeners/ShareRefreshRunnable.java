package app.listeners;

public class ShareRefreshRunnable implements Runnable {
    public final ShareProgressRunnable progressTask;

    public ShareRefreshRunnable(ShareProgressRunnable shareProgressRunnable) {
        this.progressTask = shareProgressRunnable;
    }

    /**
     * Runs undo on the editor. ShareProgressRunnable posts it to the UI thread.
     */
    @Override
    public void run() {
        this.progressTask.activity.editorView.undo();
    }
}
