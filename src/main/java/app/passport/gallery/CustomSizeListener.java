/*
 * Confirm handler for a custom print size form. It parses the width and height fields and reads
 * the unit chosen in the spinner. It then builds a matching PhotoSize and opens PrintPhotoActivity
 * on the image URI, passing that size as text. If either number fails to parse, the form stays
 * open and a toast is shown instead.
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

import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

import app.utils.PhotoSize;

public class CustomSizeListener implements View.OnClickListener
{
    public final EditText widthInput;
    public final PhotoGalleryFragment fragment;
    public final Dialog dialog;
    public final Uri uri;

    public final Spinner unitSpinner;
    public final EditText heightInput;


    @Override
    public void onClick(View v) {
        // Trimmed so that surrounding spaces don't make parsing fail; an empty field still throws
        // below.
        String widthStr = widthInput.getText().toString().trim();
        String heightStr = heightInput.getText().toString().trim();
        int unitPos = unitSpinner.getSelectedItemPosition();
        try
        {
            float widthFloat = Float.parseFloat(widthStr);
            float heightFloat = Float.parseFloat(heightStr);
            Log.i("testing","Width : " + widthFloat + "  and Height : " + heightFloat + " Selected Postion : " + unitPos);
            // Pixel and millimetre sizes keep the typed numbers truncated toward zero, e.g. 35.9
            // becomes 35. Centimetre and inch values go through the fragment's converters to
            // millimetres.
            PhotoSize pixelSize = new PhotoSize((int)widthFloat,(int)heightFloat, PhotoSize.TYPE_PIXEL,"","PIXEL","PIXEL");
            PhotoSize millimetres = new PhotoSize((int)widthFloat,(int)heightFloat,PhotoSize.TYPE_METRIC,"","MM","MM");
            PhotoSize centimetres = new PhotoSize(fragment.cmToMm(widthFloat), fragment.cmToMm(heightFloat), PhotoSize.TYPE_METRIC, "", "CM", "CM");
            PhotoSize inches = new PhotoSize(fragment.inchesToMillimetres(widthFloat),fragment.inchesToMillimetres(heightFloat),PhotoSize.TYPE_METRIC,"","INCHES","INCHES");
            // Spinner position 1 picks millimetres, 2 centimetres and 3 inches; position 0 and any
            // other position fall back to pixels.
            PhotoSize finalSize = unitPos!=0 ? unitPos==1?millimetres:unitPos==2?centimetres:unitPos==3?inches:pixelSize:pixelSize;
            // Reached only when both numbers parsed, so the form closes only on input that parses.
            dialog.dismiss();
            Intent printIntent = new Intent(fragment.getActivity(), PrintPhotoActivity.class);
            printIntent.setData(uri);
            Bundle extras = new Bundle();
            // The chosen size travels as its toString form under the sizeInfo key.
            extras.putString("sizeInfo", finalSize.toString());
            printIntent.putExtras(extras);
            fragment.startActivity(printIntent);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(),"Fill all details", Toast.LENGTH_SHORT).show();
        }

    }

    public CustomSizeListener(PhotoGalleryFragment fragment, EditText widthInput, EditText heightInput, Spinner unitSpinner, Dialog dialog, Uri uri)
    {
        this.fragment = fragment;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.unitSpinner = unitSpinner;
        this.dialog = dialog;
        this.uri = uri;
    }
}
