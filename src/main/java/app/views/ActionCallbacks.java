/*
 * Declares the two callback interfaces EraserView calls. One hears when an edit starts and ends
 * and which tool step finished. The other hears undo and redo availability and depth after every
 * history change.
 */
package app.views;

/**
 * The two listeners EraserView reports to.
 */
public interface ActionCallbacks {

    /**
     * showProgress gets 0 when a finger starts editing and 1 when it lifts (the listeners hide and
     * show the seek bar panel); setProgress gets the state code of the step just done (2 auto,
     * 5 lasso path, 3 lasso cut, 1 erase, 4 restore).
     */
    interface ProgressListener {
        void showProgress(int state);

        void setProgress(int state);
    }

    /**
     * Called after each step, undo and redo with whether undo / redo is possible and how many steps
     * each can go.
     */
    interface UndoRedoListener {
        void updateUndo(boolean enabled, int count);

        void updateRedo(boolean enabled, int count);
    }
}
