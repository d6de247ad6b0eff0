/*
 * Applies a custom crop size typed into the crop dialog. On click it reads the crop activity's
 * width and height fields and the unit spinner, then validates both numbers through the activity's
 * checks. On success it stores a new PhotoSize as the activity's current ratio, resizes the crop
 * frame, closes the dialog and remembers the typed text and unit so the dialog can be refilled.
 * Pixel and millimetre input is truncated to int, while centimetre and inch input is converted to
 * millimetres through the activity's helpers.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.CropPhotoActivity;

import app.utils.PhotoSize;

public class CropSizeClickListener implements View.OnClickListener {
    public final CropPhotoActivity cropActivity;
    public final Spinner sizeSpinner;
    public final Dialog dialog;

    public CropSizeClickListener(CropPhotoActivity cropActivity, Spinner sizeSpinner, Dialog dialog) {
        this.cropActivity = cropActivity;
        this.sizeSpinner = sizeSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String ws = cropActivity.widthInput.getText().toString().trim();
        String hs = cropActivity.heightInput.getText().toString().trim();
        // The spinner position picks the unit: 0 pixels, 1 millimetres, 2 centimetres and 3
        // inches, matching the unit labels passed to PhotoSize below.
        int unitSelection = this.sizeSpinner.getSelectedItemPosition();
        try {
            // Both fields must parse. Blank or non-numeric text throws NumberFormatException here,
            // before any state changes, and ends at the toast in the catch.
            float width = Float.parseFloat(ws);
            float height = Float.parseFloat(hs);
            Log.i("testing", "Width : " + width + "  and Height : " + height + " Selected Postion : " + unitSelection);
            if (unitSelection == 0) {
                // When either check returns false, nothing in the branch runs and the dialog stays
                // open with the previous size kept.
                if (cropActivity.checkWidth(width, unitSelection) && cropActivity.checkHeight(height, unitSelection)) {
                    // The cast drops fractions, so 35.9 pixels becomes 35.
                    cropActivity.currentRatio = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_PIXEL, "", "PIXEL", "PIXEL");
                    // All four branches pass the same extra arguments, 70 and an empty string.
                    cropActivity.cropImageView.setCropSize((int) width, (int) height, 70, "");
                    dialog.dismiss();
                    // Stored only after validation passes, so a rejected entry leaves the earlier
                    // text and unit for reopening the dialog.
                    cropActivity.widthText = ws;
                    cropActivity.heightText = hs;
                    cropActivity.unitIndex = unitSelection;
                }
            }
            if (unitSelection == 1) {
                if (cropActivity.checkWidth(width, unitSelection) && cropActivity.checkHeight(height, unitSelection)) {
                    cropActivity.currentRatio = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_METRIC, "", "MM", "MM");
                    cropActivity.cropImageView.setCropSize((int) width, (int) height, 70, "");
                    dialog.dismiss();
                    cropActivity.widthText = ws;
                    cropActivity.heightText = hs;
                    cropActivity.unitIndex = unitSelection;
                }
            }
            if (unitSelection == 2) {
                if (cropActivity.checkWidth(width, unitSelection) && cropActivity.checkHeight(height, unitSelection)) {
                    // Centimetre input goes through cmToMm and is stored as metric while keeping
                    // CM as its unit labels.
                    cropActivity.currentRatio = new PhotoSize(cropActivity.cmToMm(width), cropActivity.cmToMm(height), PhotoSize.TYPE_METRIC, "", "CM", "CM");
                    cropActivity.cropImageView.setCropSize(cropActivity.cmToMm(width), cropActivity.cmToMm(height), 70, "");
                    dialog.dismiss();
                    cropActivity.widthText = ws;
                    cropActivity.heightText = hs;
                    cropActivity.unitIndex = unitSelection;
                }
            }
            if (unitSelection == 3) {
                if (cropActivity.checkWidth(width, unitSelection) && cropActivity.checkHeight(height, unitSelection)) {
                    // Inch input goes through inchToMm and is stored as metric with INCHES as its
                    // labels.
                    cropActivity.currentRatio = new PhotoSize(cropActivity.inchToMm(width), cropActivity.inchToMm(height), PhotoSize.TYPE_METRIC, "", "INCHES", "INCHES");
                    cropActivity.cropImageView.setCropSize(cropActivity.inchToMm(width), cropActivity.inchToMm(height), 70, "");
                    dialog.dismiss();
                    cropActivity.widthText = ws;
                    cropActivity.heightText = hs;
                    cropActivity.unitIndex = unitSelection;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // This toast appears only for unparsable text; a value rejected by the checks never
            // reaches here.
            Toast.makeText(cropActivity, cropActivity.getResources().getString(R.string.fill_details), Toast.LENGTH_SHORT).show();
        }
    }
}
