/*
 * Turns undo and redo state reports into toolbar updates through activity.updateViewOnUi. Each
 * call passes the matching count text view, button and count, together with an icon and enabled
 * flag chosen by the reported state.
 */
package app.listeners;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.ActionCallbacks;

public class EraserToolbarListener implements ActionCallbacks.UndoRedoListener {
    private final EraserActivity activity;

    public EraserToolbarListener(EraserActivity activity) {
        this.activity = activity;
    }


    @Override
    public void updateRedo(boolean enabled, int cnt) {
        // When enabled, the plain icon and true are passed; when disabled, the _1 icon and false.
        // The count is passed unchanged either way.
        if (enabled) {
            activity.updateViewOnUi(activity.redoText, cnt, activity.redoButton, R.drawable.ic_redo, true);
        } else {
            activity.updateViewOnUi(activity.redoText, cnt, activity.redoButton, R.drawable.ic_redo_1, false);
        }
    }

    @Override
    public void updateUndo(boolean enabled, int cnt) {
        if (enabled) {
            activity.updateViewOnUi(activity.undoText, cnt, activity.undoButton, R.drawable.ic_undo, true);
        } else {
            activity.updateViewOnUi(activity.undoText, cnt, activity.undoButton, R.drawable.ic_undo_1, false);
        }
    }
}
