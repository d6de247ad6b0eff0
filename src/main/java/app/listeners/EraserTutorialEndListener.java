/*
 * Unlike DialogHelper.tutorialDialog, this dialog is built inline. The picture area image_rel is
 * hidden, so only the two texts and the button show, and no window size or animation is set.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.tutorial.ClickCallback;

/**
 * The zoom tap that ends the eraser's tutorial: shows the closing dialog, whose button
 * (TutorialDismissClickListener) reaches prefs and finish through this listener's activity.
 */
public class EraserTutorialEndListener implements ClickCallback {

    public final EraserActivity activity;

    public EraserTutorialEndListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void onViewClicked(View view) {
        // A tap in zoom mode, the tutorial's last step, shows the closing dialog; its button ends
        // the tutorial (TutorialDismissClickListener).
        Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        // Not cancelable, so the button is the only way out of this last step.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before setContentView, the order Dialog requires.
        dialog.setContentView(R.layout.tutorial_dialog);
        ((TextView) dialog.findViewById(R.id.text1)).setText(R.string.tut_title);
        ((TextView) dialog.findViewById(R.id.text2)).setText(R.string.editb_tut_done);
        dialog.findViewById(R.id.image_rel).setVisibility(View.GONE);
        Button doneButton = (Button) dialog.findViewById(R.id.next);
        doneButton.setText(R.string.gotit);
        doneButton.setOnClickListener(new TutorialDismissClickListener(this, dialog));
        dialog.show();
    }
}
