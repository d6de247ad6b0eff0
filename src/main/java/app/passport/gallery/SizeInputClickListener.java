/*
 * Reads a custom width, height and unit from the custom size dialog and sends them to the print
 * screen. Both texts are trimmed and parsed as floats. The spinner position picks the unit and
 * decides whether the values stay as given or are converted through the gallery. The result
 * becomes a PhotoSize, whose string form goes to PrintPhotoActivity under sizeInfo. Bad numbers
 * end the click with a toast before the dialog closes.
 */
package app.passport.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.utils.PhotoSize;

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

public class SizeInputClickListener implements View.OnClickListener {

    public final EditText widthInput, heightInput;
    public final Spinner unitSpinner;
    public final Dialog customSizeDialog;
    public final Uri imageUri;
    public final GalleryFragment gallery;

    public SizeInputClickListener(GalleryFragment gallery, EditText widthInput, EditText heightInput, Spinner unitSpinner, Dialog customSizeDialog, Uri imageUri) {
        this.gallery = gallery;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.unitSpinner = unitSpinner;
        this.customSizeDialog = customSizeDialog;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
        String width = widthInput.getText().toString().trim();
        String height = heightInput.getText().toString().trim();
        int selectedPosition = unitSpinner.getSelectedItemPosition();

        try {
            // Empty or non-numeric text throws NumberFormatException here and jumps to the toast.
            // For example "4,5" fails because a comma is not a decimal point.
            float customWidth = Float.parseFloat(width);
            float customHeight = Float.parseFloat(height);
            Log.i("testing", "Width : " + customWidth + "  and Height : " + customHeight + " Selected Postion : " + selectedPosition);

            /*
             * 0 : Pixels
             * 1 : Milimetre
             * 2 : Centimetre
             * 3 : Inch
             */

            PhotoSize customSize = new PhotoSize((int) customWidth, (int) customHeight, PhotoSize.TYPE_PIXEL, "", "PIXEL", "PIXEL");

            // Pixel and millimetre values are truncated by the int cast, so 35.9 becomes 35. A
            // position outside 0 to 3 keeps the pixel size built above.
            if (selectedPosition == 0) {
                customSize = new PhotoSize((int) customWidth, (int) customHeight, PhotoSize.TYPE_PIXEL, "", "PIXEL", "PIXEL");
            }
            if (selectedPosition == 1) {
                customSize = new PhotoSize((int) customWidth, (int) customHeight, PhotoSize.TYPE_METRIC, "", "MM", "MM");
            }
            if (selectedPosition == 2) {
                // Centimetres and inches are handed to the gallery for conversion, and the result
                // is labelled metric with the original unit name kept for display.
                customSize = new PhotoSize(gallery.toMillimetres(customWidth), gallery.toMillimetres(customHeight), PhotoSize.TYPE_METRIC, "", "CM", "CM");
            }
            if (selectedPosition == 3) {
                customSize = new PhotoSize(gallery.inchesToMillimetres(customWidth), gallery.inchesToMillimetres(customHeight), PhotoSize.TYPE_METRIC, "", "INCHES", "INCHES");
            }

            // The dialog is dismissed only after a size was built, so a parse failure leaves it
            // open for correction.
            customSizeDialog.dismiss();
            Intent dialogIntent = new Intent(gallery.getActivity(), PrintPhotoActivity.class);
            dialogIntent.setData(imageUri);
            Bundle bundle = new Bundle();
            bundle.putString("sizeInfo", customSize.toString());
            dialogIntent.putExtras(bundle);
            gallery.startActivity(dialogIntent);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(gallery.getActivity(), "Fill all details", Toast.LENGTH_SHORT).show();
        }

    }
}
