package app.listeners;

import com.belvavik.passportsizephoto.activity.FeatherActivity;

/**
 * Invoked when user changes color
 */
public class ColorChangeListener implements e.a.g.a_2 {

    public final FeatherActivity activity;

    public ColorChangeListener(FeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.g observer) {
        // NOOP
    }

    @Override
    public void a(e.a.g observer, int observable) {
        // The picked color is kept on the activity as well as painted, so other code can read the
        // last choice.
        activity.selectedColor = observable;
        activity.mainImageBackground.setBackgroundColor(activity.selectedColor);
    }
}
