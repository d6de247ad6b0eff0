/*
 * Calls MainActivity.rateApp whenever the view it is attached to is clicked; all of the work
 * happens in that method.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;

public class MainActionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
    }
}
