/*
 * Click handler that closes the one Dialog it was built with when its view is tapped, and does
 * nothing else.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public CancelDialogListener(PhotoGalleryFragment fragment, Dialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
