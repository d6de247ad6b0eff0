/*
 * Closes whichever dialog reports the button click; the fragment passed to the constructor is not
 * kept.
 */
package app.passport.gallery;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(GalleryFragment instance) {

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
