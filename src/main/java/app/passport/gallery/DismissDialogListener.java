/*
 * Dialog button handler that dismisses whichever dialog invoked it, so one instance can serve any
 * dialog.
 */
package app.passport.gallery;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
    public DismissDialogListener(PhotoGalleryFragment photoGalleryFragment)
    {

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
