/*
 * Keeps only the dialog passed in at construction and dismisses it each time the attached view is
 * clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;

/**
 * Dismisses the dialog when clicked
 */
public class MainDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public MainDialogDismissListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
