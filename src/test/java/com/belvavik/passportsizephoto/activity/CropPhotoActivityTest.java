/*
 * Robolectric tests of the crop screen. The screen takes its photo from
 * StraightenActivity.straightenedBitmap and its size from OrientationActivity.selectedCountry, and
 * it hands the result to EnhanceActivity through CropPhotoActivity.croppedBitmap. Each test
 * dismisses the tutorial dialog with its next button. The tests then check the cropped bitmap's
 * pixel size for a millimetre size, for a pixel size picked from the country list, and for a
 * custom size typed in centimetres, or else the alert shown when there is no photo.
 */
package com.belvavik.passportsizephoto.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.utils.PhotoSize;
import app.utils.SizeCatalogue;

@RunWith(RobolectricTestRunner.class)
public class CropPhotoActivityTest {

    /**
     * These static hand-offs outlive a test, so each test starts with them null; otherwise a photo
     * or country left by an earlier test would leak in.
     */
    @Before
    public void clearHandOffs() {
        OrientationActivity.selectedCountry = null;
        StraightenActivity.straightenedBitmap = null;
        CropPhotoActivity.croppedBitmap = null;
    }

    /**
     * Idles after setup so that work posted during start-up has run before the test looks for
     * dialogs.
     */
    private static CropPhotoActivity start() {
        CropPhotoActivity activity = Robolectric.buildActivity(CropPhotoActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Dialog latestDialog() {
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Done: returns the cropped photo after checking that Enhance was opened. */
    private static Bitmap done(CropPhotoActivity activity) {
        // Done must start EnhanceActivity, and the crop is then read from the static field that
        // the next screen reads.
        activity.doneButton.performClick();
        assertEquals(EnhanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return CropPhotoActivity.croppedBitmap;
    }

    @Test
    public void cropsToMillimetreAndPixelSizes() throws Exception {
        // A 300 x 400 blue photo with a red middle, which the centred frame holds.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red square spans x 100 to 200 and y 150 to 250 around the photo's centre (150, 200),
        // so a centred frame contains it.
        new Canvas(photo).drawRect(100, 150, 200, 250, red);
        StraightenActivity.straightenedBitmap = photo;
        // The United Kingdom's 35 x 45 mm, as picked on the orientation screen.
        OrientationActivity.selectedCountry = SizeCatalogue.countrySizes(RuntimeEnvironment.getApplication()).values().iterator().next().get(1);

        CropPhotoActivity activity = start();
        assertEquals("United Kingdom", activity.headText.getText().toString());
        // Pressing next on the tutorial records under cropphoto that it has been seen.
        latestDialog().findViewById(R.id.next).performClick();
        assertTrue(activity.prefs.getBoolean("cropphoto", false));

        // Millimetres at 300 dpi: 35 x 45 mm gives 413 x 531.
        Bitmap cropped = done(activity);
        // 35 × 300 / 25.4 = 413.4 and 45 × 300 / 25.4 = 531.496, kept as 413 and 531.
        assertEquals(413, cropped.getWidth());
        assertEquals(531, cropped.getHeight());
        // (206, 265) is the centre of 413 x 531 and is red, while the corner is blue, which shows
        // the frame sits on the photo's middle.
        assertEquals(Color.RED, cropped.getPixel(206, 265));
        assertEquals(Color.BLUE, cropped.getPixel(5, 5));

        // The flag opens the list; Canada's online visa is 420 x 540 pixels, kept as given.
        activity.flagButton.performClick();
        Dialog countries = latestDialog();
        ExpandableListView list = activity.countryList;
        // Group 3, child 1 is packed and then turned into the list's flat position, which is what
        // getChildAt and performItemClick take.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 1));
        list.performItemClick(list.getChildAt(position), position, 1);
        assertFalse(countries.isShowing());
        assertEquals("Canada", activity.headText.getText().toString());
        assertEquals("Canada", OrientationActivity.countryName);
        assertEquals(R.drawable.flag_ca, OrientationActivity.flagDrawableId);
        // prevSize holds the chosen size as JSON, and a height of 540 shows that the Canada choice
        // was saved.
        assertEquals(540, new JSONObject(activity.prefs.getString("prevSize", "")).getInt("height"));

        cropped = done(activity);
        assertEquals(420, cropped.getWidth());
        assertEquals(540, cropped.getHeight());
        // (210, 270) is the centre of 420 x 540, so the same centred red still lands there.
        assertEquals(Color.RED, cropped.getPixel(210, 270));
    }

    @Test
    public void customSizeInCentimetresIsLimitedAndConverted() {
        // A blank photo is enough because only the output size is checked.
        StraightenActivity.straightenedBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        CropPhotoActivity activity = start();
        latestDialog().findViewById(R.id.next).performClick();

        activity.flagButton.performClick();
        // The country list's footer opens the custom-size dialog.
        latestDialog().findViewById(R.id.footer).performClick();
        Dialog custom = latestDialog();
        ((Spinner) custom.findViewById(R.id.unit_spinner)).setSelection(2);
        shadowOf(getMainLooper()).idle();

        // Centimetres are limited to a 120th of the screen's pixels.
        activity.widthInput.setText(String.valueOf(activity.maxWidthCm + 1));
        activity.heightInput.setText("3");
        custom.findViewById(R.id.button_ok).performClick();
        assertTrue(custom.isShowing());
        assertEquals(activity.getString(R.string.size_warn) + " " + activity.maxWidthCm, activity.widthInput.getError().toString());

        // 2 x 3 cm is stored as 20 x 30 mm and printed at 300 dpi: 236 x 354.
        activity.widthInput.setText("2");
        custom.findViewById(R.id.button_ok).performClick();
        assertFalse(custom.isShowing());
        // The size is stored as metric whatever unit was typed, while unitIndex remembers the
        // unit.
        assertEquals(PhotoSize.TYPE_METRIC, activity.currentRatio.type);
        assertEquals(2, activity.unitIndex);
        Bitmap cropped = done(activity);
        // 20 × 300 / 25.4 = 236.2 and 30 × 300 / 25.4 = 354.3, kept as 236 and 354.
        assertEquals(236, cropped.getWidth());
        assertEquals(354, cropped.getHeight());
    }

    @Test
    public void withoutAPhotoDoneShowsTheAlertOnly() {
        // No photo is set, so straightenedBitmap is still null from the @Before.
        CropPhotoActivity activity = start();
        latestDialog().findViewById(R.id.next).performClick();
        activity.doneButton.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.edita_no_photo), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(alert.isShowing());
        // After the alert's button, nothing has been cropped and no next screen was started.
        assertNull(CropPhotoActivity.croppedBitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
