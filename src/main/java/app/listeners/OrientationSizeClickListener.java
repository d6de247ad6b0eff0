/*
 * Applies a custom photo size typed on the orientation screen. It reads the width and height
 * fields and the unit spinner, then checks both numbers with the activity's validate methods. On
 * success it replaces the static selectedCountry with a new PhotoSize, closes the dialog,
 * remembers the typed text and unit, and sets customSizeApplied. Pixels and millimetres are
 * truncated to int, while centimetres and inches are converted to millimetres by the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.OrientationActivity;

import app.utils.PhotoSize;

public class OrientationSizeClickListener implements View.OnClickListener{
    public final OrientationActivity activity;
    public final Spinner sizeSpinner;
    public final Dialog dialog;

    public OrientationSizeClickListener(OrientationActivity activity, Spinner sizeSpinner, Dialog dialog) {
        this.activity = activity;
        this.sizeSpinner = sizeSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String ws = activity.widthInput.getText().toString().trim();
        String hs = activity.heightInput.getText().toString().trim();
        // Position 0 is pixels, 1 millimetres, 2 centimetres and 3 inches, matching the unit
        // labels given to PhotoSize below.
        int unitSelection = this.sizeSpinner.getSelectedItemPosition();
        try {
            // Empty or non-numeric text throws here, before any state changes, and ends at the
            // toast.
            float width = Float.parseFloat(ws);
            float height = Float.parseFloat(hs);
            Log.i("testing", "Width : " + width + "  and Height : " + height + " Selected Postion : " + unitSelection);
            if (unitSelection == 0) {
                // If either check fails, nothing in the branch runs and the dialog stays open.
                if (activity.validateWidth(width, unitSelection) && activity.validateHeight(height, unitSelection)) {
                    // The cast drops fractions, so 35.5 pixels becomes 35.
                    OrientationActivity.selectedCountry = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_PIXEL, "", "PIXEL", "PIXEL");
                    dialog.dismiss();
                    activity.widthText = ws;
                    activity.heightText = hs;
                    activity.unitSelection = unitSelection;
                    // Set last and only on success, together with the remembered entry.
                    OrientationActivity.customSizeApplied = true;
                }
            }
            if (unitSelection == 1) {
                if (activity.validateWidth(width, unitSelection) && activity.validateHeight(height, unitSelection)) {
                    OrientationActivity.selectedCountry = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_METRIC, "", "MM", "MM");
                    dialog.dismiss();
                    activity.widthText = ws;
                    activity.heightText = hs;
                    activity.unitSelection = unitSelection;
                    OrientationActivity.customSizeApplied = true;
                }
            }
            if (unitSelection == 2) {
                if (activity.validateWidth(width, unitSelection) && activity.validateHeight(height, unitSelection)) {
                    // Centimetre input, such as 3.5, goes through cmToMm and is stored as metric
                    // with CM labels.
                    OrientationActivity.selectedCountry = new PhotoSize(activity.cmToMm(width), activity.cmToMm(height), PhotoSize.TYPE_METRIC, "", "CM", "CM");
                    dialog.dismiss();
                    activity.widthText = ws;
                    activity.heightText = hs;
                    activity.unitSelection = unitSelection;
                    OrientationActivity.customSizeApplied = true;
                }
            }
            if (unitSelection == 3) {
                if (activity.validateWidth(width, unitSelection) && activity.validateHeight(height, unitSelection)) {
                    // Inch input is converted with inchToMm, and the PhotoSize keeps INCHES as its
                    // labels.
                    OrientationActivity.selectedCountry = new PhotoSize(activity.inchToMm(width), activity.inchToMm(height), PhotoSize.TYPE_METRIC, "", "INCHES", "INCHES");
                    dialog.dismiss();
                    activity.widthText = ws;
                    activity.heightText = hs;
                    activity.unitSelection = unitSelection;
                    OrientationActivity.customSizeApplied = true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Shown only for unparsable text; values rejected by the validate methods never reach
            // this catch.
            Toast.makeText(activity, activity.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
        }
    }
}
