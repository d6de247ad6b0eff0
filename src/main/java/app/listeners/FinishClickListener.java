/*
 * Calls finish on the held SkipActivity when the bound view is clicked, closing that screen.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Finishes the activity when clicked
 */
public class FinishClickListener implements View.OnClickListener {

    public final SkipActivity activity;

    public FinishClickListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
