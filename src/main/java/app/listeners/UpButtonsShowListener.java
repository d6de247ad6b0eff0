/*
 * The counterpart of UpButtonsHideListener. When its animation ends, the lower row is hidden.
 * During the first-use tutorial, the arrow hint is also swapped for the auto layout, and the auto
 * button is enabled.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class UpButtonsShowListener implements Animation.AnimationListener {
    public final EraserActivity activity;

    public UpButtonsShowListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // INVISIBLE hides the lower buttons but keeps their layout space.
        activity.downButtonsLayout.setVisibility(View.INVISIBLE);
        // Only while needTutorial is set, the arrow hint is replaced by the auto layout. The auto
        // button is enabled, and the same scaleAnim is started on two views.
        if (EraserActivity.needTutorial) {
            activity.arrowUpLayout.setVisibility(View.GONE);
            // clearAnimation stops whatever animation the arrow hint was running before it is
            // hidden.
            activity.arrowUpLayout.clearAnimation();
            activity.autoLayout.setVisibility(View.VISIBLE);
            activity.autoLayout.startAnimation(activity.scaleAnim);
            activity.autoButton.setEnabled(true);
            activity.autoRow.startAnimation(activity.scaleAnim);
        }
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }
}
