/*
 * Click handler that opens the country picker through OrientationActivity's static
 * openCountryDialog, passing the activity it holds.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationClickListener implements View.OnClickListener {
    public final OrientationActivity activity;

    public OrientationClickListener(OrientationActivity orientationActivity) {
        this.activity = orientationActivity;
    }

    @Override
    public void onClick(View v) {
        OrientationActivity.openCountryDialog(this.activity);
    }
}
