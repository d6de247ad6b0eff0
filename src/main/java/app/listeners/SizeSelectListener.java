/*
 * When a child row in the country list is clicked, takes the PhotoSize behind it as
 * CropPhotoActivity's current ratio and applies its aspect ratio to the crop view. It then
 * dismisses the dialog and copies the size's flag, country name and description into static fields
 * of OrientationActivity and into the screen's views. Finally it saves the size's toString form
 * under "prevSize" in preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;
import com.belvavik.passportsizephoto.activity.OrientationActivity;

import app.utils.PhotoSize;

/**
 * Invoked when the user chooses a photo size from the country list
 */
public class SizeSelectListener implements ExpandableListView.OnChildClickListener {

    public final CropPhotoActivity activity;
    public final Dialog dialog;

    public SizeSelectListener(CropPhotoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {

        try {
            // The cast requires the adapter's children to be PhotoSize. A ClassCastException, like
            // any other Error or Exception below, is printed and stops the remaining steps.
            activity.currentRatio = (PhotoSize) parent
                    .getExpandableListAdapter().getChild(groupPosition,
                            childPosition);

            activity.cropImageView.setAspectRatio(activity.currentRatio.aspectX,
                    activity.currentRatio.aspectY);
            dialog.dismiss();

            SharedPreferences.Editor edit = activity.prefs.edit();
            OrientationActivity.flagDrawableId = activity.currentRatio.getFlagResId(activity);
            activity.flagButton.setBackgroundResource(OrientationActivity.flagDrawableId);
            OrientationActivity.countryName = activity.currentRatio.countryName;
            OrientationActivity.countryDescription = activity.currentRatio.description;
            activity.headText.setText(OrientationActivity.countryName);
            activity.descText.setText(OrientationActivity.countryDescription);

            edit.putString("prevSize", activity.currentRatio.toString());		// Saving last selected size
            edit.commit();

        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        // Returning false reports the click to the list view as not handled.
        return false;
    }
}
