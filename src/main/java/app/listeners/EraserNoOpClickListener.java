package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.EraserActivity;

import app.views.tutorial.ClickCallback;

/**
 * Holds the activity for TutorialDismissClickListener, which reaches prefs and finish through it.
 */
public class EraserNoOpClickListener implements ClickCallback {

    public final EraserActivity activity;

    public EraserNoOpClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void onViewClicked(View view) {
    }
}
