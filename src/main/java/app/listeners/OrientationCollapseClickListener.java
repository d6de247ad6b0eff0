/*
 * Collapses groups 0 through 3 of the activity's country list on click.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationCollapseClickListener implements View.OnClickListener {
    public final OrientationActivity activity;

    public OrientationCollapseClickListener(OrientationActivity orientationActivity) {
        this.activity = orientationActivity;
    }

    @Override
    public void onClick(View v) {
        // The group indexes are fixed, so any group added beyond index 3 would stay expanded.
        activity.countryList.collapseGroup(0);
        activity.countryList.collapseGroup(1);
        activity.countryList.collapseGroup(2);
        activity.countryList.collapseGroup(3);
    }
}
