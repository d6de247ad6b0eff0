/*
 * Holds only the dialog given at construction and dismisses it whenever the view it is attached to
 * is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Dismisses the dialog when clicked
 */
public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(SkipActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
