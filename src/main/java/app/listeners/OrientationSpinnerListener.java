/*
 * Re-checks the width and height fields whenever a spinner item is chosen. Each parsed value is
 * passed, together with the spinner's current position, to validateWidth or validateHeight.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final OrientationActivity activity;
    private final Spinner spinner;

    public OrientationSpinnerListener(OrientationActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        String strWidth = activity.widthInput.getText().toString().trim();
        String strHeight = activity.heightInput.getText().toString().trim();

        // The position is read from the stored spinner rather than from the callback's i argument.
        int position = spinner.getSelectedItemPosition();
        // Each field is parsed in its own try, so a bad width does not block the height check. For
        // example, width "3.5" with an empty height calls only validateWidth(3.5, position). Empty
        // or non-numeric text throws NumberFormatException, which is printed, and that field's
        // check is skipped.
        try {
            float width = Float.parseFloat(strWidth);
            activity.validateWidth(width, position);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            float height = Float.parseFloat(strHeight);
            activity.validateHeight(height, position);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
