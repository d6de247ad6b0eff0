/*
 * Live validation for the crop dialog. Whenever a watched field changes, it re-reads both the
 * width and height fields, parses each one, and passes each number with the current unit position
 * to the activity's check methods, discarding their results.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

public class CropSizeWatcher implements TextWatcher {
    public final CropPhotoActivity cropActivity;
    public final Spinner sizeSpinner;

    public CropSizeWatcher(CropPhotoActivity cropActivity, Spinner sizeSpinner) {
        this.cropActivity = cropActivity;
        this.sizeSpinner = sizeSpinner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String ws = cropActivity.widthInput.getText().toString().trim();
        String hs = cropActivity.heightInput.getText().toString().trim();
        int unitSelection = this.sizeSpinner.getSelectedItemPosition();
        // Width and height are parsed in separate try blocks, so an empty or half-typed field on
        // one side still lets the other side be checked.
        try {
            float width = Float.parseFloat(ws);
            cropActivity.checkWidth(width, unitSelection);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            float height = Float.parseFloat(hs);
            cropActivity.checkHeight(height, unitSelection);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
