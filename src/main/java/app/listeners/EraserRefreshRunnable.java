package app.listeners;

public class EraserRefreshRunnable implements Runnable {
    public final EraserProgressRunnable progressTask;

    public EraserRefreshRunnable(EraserProgressRunnable eraserProgressRunnable) {
        this.progressTask = eraserProgressRunnable;
    }

    /**
     * Runs redo on the editor. EraserProgressRunnable posts it to the UI thread.
     */
    @Override
    public void run() {
        progressTask.activity.editorView.redo();
    }
}
