/*
 * View click handler that only dismisses the Dialog passed to it at construction; it keeps nothing
 * else.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.view.View;

public class DismissViewListener implements View.OnClickListener{
    public final Dialog dialog;
    public DismissViewListener(PhotoGalleryFragment fragment, Dialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
