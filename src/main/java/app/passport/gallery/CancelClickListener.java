/*
 * Closes the options dialog it was built with when its view is clicked, and changes nothing else.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final Dialog options;

    public CancelClickListener(GalleryFragment gallery, Dialog options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        options.dismiss();
    }
}
