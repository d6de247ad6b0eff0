/*
 * Drives the orientation screen under Robolectric through one long scenario. A four-colour photo
 * written to the cache goes in by intent, is turned and mirrored, gets a country size from the
 * flag dialog and then a custom size, and Done moves on to straightening. The activity's static
 * fields photoBitmap, selectedCountry and flagDrawableId carry state between screens and between
 * tests. Dialogs are reached by idling the main looper and taking the latest one, so each dialog
 * step has to come after the click that opens it.
 */
package com.belvavik.passportsizephoto.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.utils.PhotoSize;

@RunWith(RobolectricTestRunner.class)
public class OrientationActivityTest {

    /**
     * Resets the static hand-offs, so a photo or size left by an earlier test in the same process
     * cannot satisfy this test's assertions.
     */
    @Before
    public void clearHandOffs() {
        OrientationActivity.photoBitmap = null;
        OrientationActivity.selectedCountry = null;
    }

    /** A 200 x 100 photo in four coloured quarters: red, green on top; blue, yellow below. */
    static Uri writeQuarters() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(colours[i]);
            // i % 2 picks the column (0 or 100) and i / 2 the row (0 or 50); for example i = 3
            // gives the rectangle 100,50 to 200,100, so yellow lands bottom right.
            canvas.drawRect(i % 2 * 100, i / 2 * 50, i % 2 * 100 + 100, i / 2 * 50 + 50, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "quarters.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lossless PNG keeps the exact colours, which lets assertCorners compare pixels with
            // assertEquals instead of a tolerance.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Samples three pixels in from each edge so that smoothing along the borders after scaling or
     * turning cannot change the sampled colour; on a 320 x 160 photo the bottom-right probe is
     * (316, 156).
     */
    static void assertCorners(Bitmap b, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        assertEquals(topLeft, b.getPixel(3, 3));
        assertEquals(topRight, b.getPixel(b.getWidth() - 4, 3));
        assertEquals(bottomLeft, b.getPixel(3, b.getHeight() - 4));
        assertEquals(bottomRight, b.getPixel(b.getWidth() - 4, b.getHeight() - 4));
    }

    static Dialog latestDialog() {
        // Runs posted work first, so a dialog whose show was queued by the last click is already
        // the latest one.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void openCustomSize(OrientationActivity activity) {
        // The custom-size dialog is reached only through the country list's footer, so the flag
        // dialog has to be opened first.
        activity.flagButton.performClick();
        latestDialog().findViewById(R.id.footer).performClick();
    }

    @Test
    public void turnsFlipsPicksACountryAndACustomSize() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrientationActivity.class);
        intent.setData(writeQuarters());
        // setup() takes the activity through create, start and resume; the looper is then idled so
        // posted work, such as loading the photo, has finished before anything is read.
        OrientationActivity activity = Robolectric.buildActivity(OrientationActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        // Fitted into the screen-wide square: 200 x 100 grows to 320 x 160.
        Bitmap photo = OrientationActivity.photoBitmap;
        // The wider side is fitted to displayWidth and the 2:1 ratio carries through, so the
        // height must be exactly half of it.
        assertEquals(activity.displayWidth, photo.getWidth());
        assertEquals(activity.displayWidth / 2, photo.getHeight());
        assertCorners(photo, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);

        // A quarter turn to the left, then a mirror: each replaces the photo on screen.
        activity.leftRotateButton.performClick();
        photo = OrientationActivity.photoBitmap;
        // A left quarter turn swaps the sides, leaving a 1:2 photo whose width is half the screen;
        // green moves from top right to top left and red from top left to bottom left.
        assertEquals(activity.displayWidth / 2, photo.getWidth());
        assertCorners(photo, Color.GREEN, Color.YELLOW, Color.RED, Color.BLUE);
        activity.horizontalFlipButton.performClick();
        // The mirror swaps left and right of the turned photo: green,yellow / red,blue becomes
        // yellow,green / blue,red.
        assertCorners(OrientationActivity.photoBitmap, Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        // assertSame proves the view shows the very bitmap held in the static field.
        assertSame(OrientationActivity.photoBitmap, ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap());

        // The flag opens the country list; the United Kingdom (popular group, second) is picked.
        activity.flagButton.performClick();
        Dialog countries = latestDialog();
        ExpandableListView list = activity.countryList;
        // performItemClick takes a flat row index that counts group headers, so group 0 child 1 is
        // first converted to its flat position.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        list.performItemClick(list.getChildAt(position), position, 1);
        assertFalse(countries.isShowing());
        assertEquals("United Kingdom", activity.countryNameView.getText().toString());
        assertEquals("Passport", activity.descriptionView.getText().toString());
        assertEquals(R.drawable.flag_gb, OrientationActivity.flagDrawableId);
        // The chosen size is saved as JSON under "prevSize", with the flag stored as a drawable
        // name and not as a resource id.
        JSONObject saved = new JSONObject(activity.prefs.getString("prevSize", ""));
        assertEquals(35, saved.getInt("width"));
        assertEquals(45, saved.getInt("height"));
        assertEquals("flag_gb", saved.getString("drawableId"));

        // Closing the list brings the tutorial until "Got it" stores the preference.
        Dialog tutorial = latestDialog();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.next).performClick();
        // Reads "MyPrefs" through the application context, so the tutorial flag must have been
        // written to that file, not only held in memory.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("orientation", false));

        // The list's footer opens the custom size: pixels are limited to the screen width.
        openCustomSize(activity);
        Dialog custom = latestDialog();
        // maxWidth + 1 is the smallest value over the limit, so the boundary itself is tested; the
        // dialog must stay open and the country stays as it was.
        activity.widthInput.setText(String.valueOf(activity.maxWidth + 1));
        activity.heightInput.setText("400");
        custom.findViewById(R.id.button_ok).performClick();
        assertTrue(custom.isShowing());
        assertEquals(activity.getString(R.string.size_warn) + " " + activity.maxWidth, activity.widthInput.getError().toString());
        assertEquals("United Kingdom", OrientationActivity.selectedCountry.countryName);

        activity.widthInput.setText("300");
        custom.findViewById(R.id.button_ok).performClick();
        assertFalse(custom.isShowing());
        PhotoSize size = OrientationActivity.selectedCountry;
        // A width at or under maxWidth is accepted, and with the unit spinner left untouched the
        // size is stored in pixels.
        assertEquals(300, size.width);
        assertEquals(400, size.height);
        assertEquals(PhotoSize.TYPE_PIXEL, size.type);

        // A size in millimetres keeps its unit when the dialog opens again.
        openCustomSize(activity);
        ((Spinner) latestDialog().findViewById(R.id.unit_spinner)).setSelection(1);
        activity.widthInput.setText("20");
        activity.heightInput.setText("30");
        latestDialog().findViewById(R.id.button_ok).performClick();
        openCustomSize(activity);
        // Reopening must restore the saved unit; pressing OK with the fields unchanged then keeps
        // 20 and the metric type.
        assertEquals(1, ((Spinner) latestDialog().findViewById(R.id.unit_spinner)).getSelectedItemPosition());
        latestDialog().findViewById(R.id.button_ok).performClick();
        assertEquals(PhotoSize.TYPE_METRIC, OrientationActivity.selectedCountry.type);
        assertEquals(20, OrientationActivity.selectedCountry.width);

        // Done goes on to straighten, the photo staying in the static field.
        activity.doneButton.performClick();
        // Only the target class is checked; the photo travels in the static field rather than in
        // the intent.
        assertEquals(StraightenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
