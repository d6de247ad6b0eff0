/*
 * Callback interface for a tap on a view, which is passed in.
 */
package app.views.tutorial;

import android.view.View;

/**
 * Told when a view is tapped; the zoom listener calls it for a tap that neither drags nor pinches.
 */
public interface ClickCallback {

    void onViewClicked(View view);
}
