/*
 * When the unit spinner changes, re-reads the width and height fields. It parses each as a float
 * and passes it, with the spinner's selected position, to CropPhotoActivity's checkWidth or
 * checkHeight. The two checks are independent, so an unparsable width still lets the height be
 * checked.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

/**
 * Invoked when the user selects a different unit type in Crop Activity
 */
public class CropSizeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final CropPhotoActivity activity;
    public final Spinner spinner;

    public CropSizeSelectedListener(CropPhotoActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {

        String width = activity.widthInput.getText().toString().trim();
        String height = activity.heightInput.getText().toString().trim();

        // Taken from the held spinner rather than from the callback's position argument.
        int sizeIndex = spinner.getSelectedItemPosition();

        try {
            // Non-numeric text such as "abc" throws NumberFormatException, which is printed and
            // skips only this check.
            activity.checkWidth(Float.parseFloat(width), sizeIndex);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        try {
            activity.checkHeight(Float.parseFloat(height), sizeIndex);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
