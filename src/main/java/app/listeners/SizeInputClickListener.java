/*
 * Turns the custom-size dialog's width, height and unit choice into a photo size and opens the
 * print screen with it. Both fields are parsed as floats. Spinner position 0 means pixels, 1
 * millimetres, 2 centimetres and 3 inches, and the last two are converted to millimetres through
 * the share screen. Empty or non-numeric input shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;
import com.belvavik.passportsizephoto.activity.ShareImageActivity;

import app.utils.PhotoSize;

public class SizeInputClickListener implements View.OnClickListener {
    public final ShareImageActivity activity;
    public final EditText widthInput;
    public final EditText heightInput;
    public final Spinner unitSpinner;
    public final Dialog dialog;
    public final Uri uri;

    public SizeInputClickListener(ShareImageActivity shareImageActivity, EditText widthInput, EditText heightInput, Spinner unitSpinner, Dialog dialog, Uri uri) {
        this.activity = shareImageActivity;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.unitSpinner = unitSpinner;
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        String widthText = this.widthInput.getText().toString().trim();
        String heightText = this.heightInput.getText().toString().trim();
        int unit = this.unitSpinner.getSelectedItemPosition();
        try {
            // An empty or non-numeric field throws NumberFormatException here, before anything is
            // dismissed. Zero and negative numbers parse and pass through unchanged.
            float width = Float.parseFloat(widthText);
            float height = Float.parseFloat(heightText);
            Log.i("testing", "Width : " + width + "  and Height : " + height + " Selected Postion : " + unit);
            // The pixel size is built first, so a spinner position outside 0 to 3 still yields a
            // size.
            PhotoSize photoSize = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_PIXEL, "", "PIXEL", "PIXEL");
            if (unit == 0) {
                photoSize = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_PIXEL, "", "PIXEL", "PIXEL");
            }
            if (unit == 1) {
                // Pixels and millimetres are truncated toward zero by the int cast: 35.9 becomes
                // 35.
                photoSize = new PhotoSize((int) width, (int) height, PhotoSize.TYPE_METRIC, "", "MM", "MM");
            }
            if (unit == 2) {
                // Centimetres go through cmToMm and inches through inchToMm before being
                // stored as physical units.
                photoSize = new PhotoSize(this.activity.cmToMm(width), this.activity.cmToMm(height), PhotoSize.TYPE_METRIC, "", "CM", "CM");
            }
            if (unit == 3) {
                photoSize = new PhotoSize(this.activity.inchToMm(width), this.activity.inchToMm(height), PhotoSize.TYPE_METRIC, "", "INCHES", "INCHES");
            }
            // The dialog closes only after a size has been built, so bad input keeps it open for
            // correction.
            this.dialog.dismiss();
            Intent intent = new Intent(this.activity, PrintPhotoActivity.class);
            intent.setData(this.uri);
            Bundle bundle = new Bundle();
            // As in the page-size list, the size travels as its toString text under "sizeInfo".
            bundle.putString("sizeInfo", photoSize.toString());
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Fill all details", Toast.LENGTH_SHORT).show();
        }
    }
}
