/*
 * Closes the dialog it was built with when the view it listens to is clicked, and does nothing
 * else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belvavik.passportsizephoto.activity.ShareImageActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(ShareImageActivity shareImageActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
