package app.common.dialog;

import android.app.Dialog;
import android.view.View;

public class DialogHelper {

    /**
     * Gives the dialog its window feature and content layout, then returns the view with the
     * given id; callers look up the layout's other views on the dialog afterwards.
     */
    public static View findDialogView(Dialog dialog, int feature, int layout, int id) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        return dialog.findViewById(id);
    }
}
