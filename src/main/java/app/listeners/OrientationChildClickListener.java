/*
 * Handles a pick in the country size list. The chosen PhotoSize becomes the orientation screen's
 * static selectedCountry and is saved to preferences as prevSize. Its flag, country name and
 * description are then copied into static fields and shown in the activity's views.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

import app.utils.PhotoSize;

public class OrientationChildClickListener implements ExpandableListView.OnChildClickListener {
    public final OrientationActivity activity;
    public final Dialog dialog;

    public OrientationChildClickListener(OrientationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        try {
            // The adapter's child is cast to PhotoSize; a child of any other type throws and lands
            // in the catches below.
            OrientationActivity.selectedCountry = (PhotoSize) expandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition);
            this.dialog.dismiss();
            SharedPreferences.Editor editorUpdate = activity.prefs.edit();
            // commit writes synchronously, so the saved size is stored before the views update.
            editorUpdate.putString("prevSize", OrientationActivity.selectedCountry.toString());
            editorUpdate.commit();
            OrientationActivity.flagDrawableId = OrientationActivity.selectedCountry.getFlagResId(activity);
            activity.flagButton.setBackgroundResource(OrientationActivity.flagDrawableId);
            OrientationActivity.countryName = OrientationActivity.selectedCountry.countryName;
            activity.countryNameView.setText(OrientationActivity.countryName);
            OrientationActivity.countryDescription = OrientationActivity.selectedCountry.description;
            activity.descriptionView.setText(OrientationActivity.countryDescription);
        } catch (Error e) {
            e.printStackTrace();
            OrientationActivity.flagDrawableId = 0;
        } catch (Exception e) {
            e.printStackTrace();
            OrientationActivity.flagDrawableId = 0;
        }
        // Returning false tells the list that the click was not consumed.
        return false;
    }
}
