/*
 * Runs the same width and height checks as OrientationSpinnerListener on every text change. The
 * before and after callbacks are left empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class OrientationTextWatcher implements TextWatcher {
    private final OrientationActivity activity;
    private final Spinner spinner;

    public OrientationTextWatcher(OrientationActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Both fields are re-read on each change, not just the changed text s. Trimming lets " 4 "
        // parse as 4.0.
        String strWidth = activity.widthInput.getText().toString().trim();
        String strHeight = activity.heightInput.getText().toString().trim();

        int position = spinner.getSelectedItemPosition();
        // Separate tries mean an unparsable width, such as an empty field, still lets the height
        // be checked. The NumberFormatException is only printed.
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
    public void afterTextChanged(Editable s) {

    }
}
