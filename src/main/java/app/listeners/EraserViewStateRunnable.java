/*
 * Switches the eraser screen's panels for one numbered state. In most states it hides a hint
 * layout, shows that state's panel with the shared scale animation, and enables one button while
 * disabling another. Read as a chain, state 2 moves the enabled button from auto to lasso, 3 from
 * lasso to erase, 1 from erase to restore and 4 from restore to zoom. The state is fixed when the
 * object is built, so each switch needs a new instance. Any other value matches no branch and
 * changes nothing. Because it touches views, it has to run on the UI thread.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class EraserViewStateRunnable implements Runnable {

    public final EraserActivity activity;
    public final int state;

    public EraserViewStateRunnable(EraserActivity eraserActivity, int state) {
        this.activity = eraserActivity;
        this.state = state;
    }

    @Override
    public void run() {
        // State 2 hides the hint and shows the lasso panel, enabling lasso and disabling auto.
        if (this.state == 2) {
            // clearAnimation stops any scale animation still attached to the hint being hidden.
            this.activity.descLayout.setVisibility(View.GONE);
            this.activity.descLayout.clearAnimation();
            this.activity.lassoLayout.setVisibility(View.VISIBLE);
            this.activity.lassoLayout.startAnimation(this.activity.scaleAnim);
            this.activity.lassoRow.startAnimation(this.activity.scaleAnim);
            this.activity.lassoButton.setEnabled(true);
            this.activity.autoButton.setEnabled(false);
        }
        // State 1 shows bwLayout and animates the restore row, enabling restore and disabling
        // erase.
        if (this.state == 1) {
            this.activity.descLayout.setVisibility(View.GONE);
            this.activity.descLayout.clearAnimation();
            this.activity.bwLayout.setVisibility(View.VISIBLE);
            this.activity.bwLayout.startAnimation(this.activity.scaleAnim);
            this.activity.restoreRow.startAnimation(this.activity.scaleAnim);
            this.activity.restoreButton.setEnabled(true);
            this.activity.eraseButton.setEnabled(false);
        }
        // State 4 shows the zoom panel and animates its row, enabling zoom and disabling restore.
        if (this.state == 4) {
            this.activity.descLayout.setVisibility(View.GONE);
            this.activity.descLayout.clearAnimation();
            this.activity.zoomLayout.setVisibility(View.VISIBLE);
            this.activity.zoomLayout.startAnimation(this.activity.scaleAnim);
            this.activity.zoomRow.startAnimation(this.activity.scaleAnim);
            this.activity.zoomButton.setEnabled(true);
            this.activity.restoreButton.setEnabled(false);
        }
        // State 3 hides instructionsLayout rather than descLayout, and it stops the four
        // instruction animations that state 5 starts.
        if (this.state == 3) {
            this.activity.instructionsLayout.setVisibility(View.GONE);
            this.activity.instruction1Layout.clearAnimation();
            this.activity.instruction2Layout.clearAnimation();
            this.activity.outsideCutLayout.clearAnimation();
            this.activity.insideCutLayout.clearAnimation();
            this.activity.colorLayout.setVisibility(View.VISIBLE);
            this.activity.colorLayout.startAnimation(this.activity.scaleAnim);
            this.activity.eraseRow.startAnimation(this.activity.scaleAnim);
            this.activity.eraseButton.setEnabled(true);
            this.activity.lassoButton.setEnabled(false);
        }
        // State 5 undoes state 3: it shows the instructions with their animations, hides the
        // offset and zoom panels and stops the zoom button's animation. It changes no button's
        // enabled flag.
        if (this.state == 5) {
            this.activity.descLayout.setVisibility(View.GONE);
            this.activity.descLayout.clearAnimation();
            this.activity.instructionsLayout.setVisibility(View.VISIBLE);
            this.activity.instruction1Layout.startAnimation(this.activity.scaleAnim);
            this.activity.instruction2Layout.startAnimation(this.activity.scaleAnim);
            this.activity.outsideCutLayout.startAnimation(this.activity.scaleAnim);
            this.activity.insideCutLayout.startAnimation(this.activity.scaleAnim);
            this.activity.offsetSeekLayout.setVisibility(View.GONE);
            this.activity.zoomLayout.setVisibility(View.GONE);
            this.activity.zoomButton.clearAnimation();
        }
    }
}
