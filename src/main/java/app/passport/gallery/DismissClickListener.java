/*
 * Dismisses the dialog given at construction when the clicked view fires; nothing else changes.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog options;

    public DismissClickListener(GalleryFragment gallery, Dialog options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        options.dismiss();
    }
}
