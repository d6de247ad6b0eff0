/*
 * Swaps the eraser's button rows around an animation. The lower row appears as the animation
 * starts, and the upper row leaves the layout when it ends.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class UpButtonsHideListener implements Animation.AnimationListener {
    public final EraserActivity activity;

    public UpButtonsHideListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // The upper buttons hide only at the end, so both button rows are visible while the
        // animation runs.
        this.activity.upButtonsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        // VISIBLE here pairs with the INVISIBLE set by UpButtonsShowListener.
        this.activity.downButtonsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }
}
