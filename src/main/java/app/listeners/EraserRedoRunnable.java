/*
 * The part of EraserRedoTask's redo that touches the editor view, reached through the task's
 * activity.
 */
package app.listeners;

public class EraserRedoRunnable implements Runnable {
    public final EraserRedoTask progressTask;

    public EraserRedoRunnable(EraserRedoTask eraserRedoTask) {
        this.progressTask = eraserRedoTask;
    }

    /**
     * Runs redo on the editor. EraserRedoTask posts it to the UI thread.
     */
    @Override
    public void run() {
        progressTask.activity.editorView.redo();
    }
}
