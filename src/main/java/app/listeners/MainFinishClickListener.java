package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;

/**
 * Listener invoked when user clicks on the finish button
 */
public class MainFinishClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainFinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This finishes MainActivity directly on click, with no confirmation step.
        activity.finish();
    }
}
