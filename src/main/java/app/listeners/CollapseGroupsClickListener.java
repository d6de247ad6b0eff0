/*
 * On click, collapses groups 0 through 3 of CropPhotoActivity's country list; any group at
 * position 4 or later stays as it is.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

public class CollapseGroupsClickListener implements View.OnClickListener {

    public final CropPhotoActivity activity;

    public CollapseGroupsClickListener(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.countryList.collapseGroup(0);
        activity.countryList.collapseGroup(1);
        activity.countryList.collapseGroup(2);
        activity.countryList.collapseGroup(3);
    }
}
