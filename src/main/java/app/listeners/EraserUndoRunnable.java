/*
 * The UI-thread part of EraserUndoTask: it reaches the editor view through the task's activity and
 * calls undo.
 */
package app.listeners;

public class EraserUndoRunnable implements Runnable {
    public final EraserUndoTask progressTask;

    public EraserUndoRunnable(EraserUndoTask eraserUndoTask) {
        this.progressTask = eraserUndoTask;
    }

    /**
     * Runs undo on the editor. EraserUndoTask posts it to the UI thread.
     */
    @Override
    public void run() {
        this.progressTask.activity.editorView.undo();
    }
}
