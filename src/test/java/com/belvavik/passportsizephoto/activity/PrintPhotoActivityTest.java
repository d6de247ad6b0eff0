/*
 * Exercises the print-sheet screen. A photo file URI and a PhotoSize as JSON in the "sizeInfo"
 * extra go in by intent, and the activity tiles copies of the photo onto white paper in
 * printBitmap. Done writes that sheet as a JPEG under DCIM/Passport Photo/Print Image. The tests
 * cover landscape and portrait layouts, millimetre and pixel sizes, a blocked folder, an
 * unreadable size or photo and a page too small for one copy. Saving runs behind a progress
 * dialog, so save() waits for it to close before any result is checked.
 */
package com.belvavik.passportsizephoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.Waits;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.utils.PhotoSize;
import app.utils.SizeCatalogue;

@RunWith(RobolectricTestRunner.class)
public class PrintPhotoActivityTest {

    /** A 413 x 531 photo (35 x 45 mm at 300 dpi): red, with a blue 100 x 100 block at its top left. */
    private Uri writePhoto() throws Exception {
        // Every layout below expects a copy of exactly 413 x 531; the blue block marks the
        // top-left corner, so a copy drawn turned or mirrored would fail the blue check.
        Bitmap photo = Bitmap.createBitmap(413, 531, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(0, 0, 100, 100, blue);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private PrintPhotoActivity start(PhotoSize page) throws Exception {
        // page.toString() must give the JSON the activity parses from "sizeInfo"; the other
        // overload lets a test pass raw text such as "{}".
        return start(writePhoto(), page.toString());
    }

    private PrintPhotoActivity start(Uri photo, String sizeInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintPhotoActivity.class);
        intent.setData(photo);
        intent.putExtra("sizeInfo", sizeInfo);
        return Robolectric.buildActivity(PrintPhotoActivity.class, intent).setup().get();
    }

    /** Presses done and waits for the saving progress to close. */
    private static void save(PrintPhotoActivity activity) throws Exception {
        activity.findViewById(R.id.done).performClick();
        // Taken right after the click, so this is the progress dialog of this save; Waits.until
        // then polls until it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        Waits.until(() -> !progress.isShowing());
    }

    /** Each copy at (x, y) shows the photo upright; every point in between is white paper. */
    private static void assertCopies(Bitmap sheet, int[] xs, int[] ys) {
        for (int x : xs) {
            for (int y : ys) {
                // Inside a copy at (x, y): blue in the marker block, red lower down and at the
                // last pixel (412, 530).
                assertEquals(Color.BLUE, sheet.getPixel(x + 50, y + 50));
                assertEquals(Color.RED, sheet.getPixel(x + 300, y + 400));
                assertEquals(Color.RED, sheet.getPixel(x + 412, y + 530));
                // Just outside the copy, left of it, above it and past its bottom-right corner,
                // only paper may show, so copies must neither touch nor overlap.
                assertEquals(Color.WHITE, sheet.getPixel(x - 1, y + 200));
                assertEquals(Color.WHITE, sheet.getPixel(x + 200, y - 1));
                assertEquals(Color.WHITE, sheet.getPixel(x + 413, y + 531));
            }
        }
    }

    @Test
    public void printsCopiesOnTheSheetRotatesAndSavesIt() throws Exception {
        // 4 x 6 in = 102 x 152 mm at 12 px a mm; the screen opens in landscape: 1824 x 1224.
        PhotoSize page = SizeCatalogue.pageSizes(RuntimeEnvironment.getApplication()).get(0);
        assertEquals("4 x 6 in", page.countryName);
        PrintPhotoActivity activity = start(page);
        Bitmap sheet = activity.printBitmap;
        // In landscape the longer side, 152 mm x 12, is the width.
        assertEquals(1824, sheet.getWidth());
        assertEquals(1224, sheet.getHeight());
        // 4 columns (leftover 172 / 5 = 34 px gaps after x = 10) and 2 rows (162 / 3 = 54 px gaps)
        assertCopies(sheet, new int[]{10, 457, 904, 1351}, new int[]{54, 639});
        // The last column ends at 1351 + 413 = 1764, so x = 1800 must be paper.
        assertEquals(Color.WHITE, sheet.getPixel(1800, 300));
        Bitmap preview = ((BitmapDrawable) activity.printImageView.getDrawable()).getBitmap();
        assertEquals(activity.screenWidth, preview.getWidth());
        // The preview is scaled to the screen width with the sheet's aspect ratio kept; the delta
        // of 1 allows for integer rounding of the height.
        assertEquals(1224 * activity.screenWidth / 1824, preview.getHeight(), 1);

        // Portrait: 2 columns at x = 10 and 10 + 413 + 398 / 3, 3 rows 231 / 4 = 57 px apart.
        activity.findViewById(R.id.btn_rotation).performClick();
        sheet = activity.printBitmap;
        assertEquals(1224, sheet.getWidth());
        assertEquals(1824, sheet.getHeight());
        // Columns: (1224 - 2 x 413) / 3 = 132, so the second starts at 10 + 413 + 132 = 555; rows:
        // (1824 - 3 x 531) / 4 = 57, each 531 + 57 = 588 px on, at 57, 645 and 1233.
        assertCopies(sheet, new int[]{10, 555}, new int[]{57, 645, 1233});

        // A file in place of the parent folder: a message, and the screen stays for another try.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Passport Photo/Print Image");
        // Creates DCIM and then a plain file named "Passport Photo" where the folder's parent
        // belongs, so the save cannot create its directory; createNewFile must return true or the
        // setup failed.
        folder.getParentFile().getParentFile().mkdirs();
        assertTrue(folder.getParentFile().createNewFile());
        save(activity);
        assertEquals(activity.getString(R.string.create_dir_err), ShadowToast.getTextOfLatestToast());
        // A failed save must leave the activity open; deleting the blocking file lets the second
        // save succeed.
        assertFalse(activity.isFinishing());
        assertTrue(folder.getParentFile().delete());

        save(activity);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Exactly one file must exist, and it must be the path the activity reports in
        // savedFilePath.
        assertEquals(activity.savedFilePath, saved[0].getPath());
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(1224, jpeg.getWidth());
        assertEquals(1824, jpeg.getHeight());
        // Samples the last copy of the portrait sheet at (555, 1233), proving the turned layout
        // was the one saved.
        int blue = jpeg.getPixel(555 + 50, 1233 + 50), red = jpeg.getPixel(555 + 300, 1233 + 400), paper = jpeg.getPixel(5, 5);
        // JPEG is lossy, so colours are checked against thresholds rather than exact values.
        assertTrue(Color.blue(blue) > 220 && Color.red(blue) < 40);
        assertTrue(Color.red(red) > 220 && Color.blue(red) < 40);
        assertTrue(Color.red(paper) > 240 && Color.green(paper) > 240 && Color.blue(paper) > 240);
    }

    @Test
    public void pixelSizeIsTakenAsItIsAndBackCloses() throws Exception {
        // 900 x 1200 px, not scaled as millimetres are: a 1200 x 900 landscape sheet with 2 columns
        // (at x = 10 and 10 + 413 + 374 / 3) and 1 row ((900 - 531) / 2 down).
        PrintPhotoActivity activity = start(new PhotoSize(900, 1200, PhotoSize.TYPE_PIXEL, "flag_ca", "Canada", "Visa (online)"));
        Bitmap sheet = activity.printBitmap;
        assertEquals(1200, sheet.getWidth());
        assertEquals(900, sheet.getHeight());
        // Columns: (1200 - 2 x 413) / 3 = 124, so the second starts at 10 + 413 + 124 = 547; the
        // single row: (900 - 531) / 2 = 184.
        assertCopies(sheet, new int[]{10, 547}, new int[]{184});

        // Back finishes the activity without going through the save.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableSizeOrPhotoAndAnEmptySheetShowTheirErrors() throws Exception {
        // Size JSON without its sides gives a 0 x 0 sheet: the error dialog, whose OK closes.
        PrintPhotoActivity activity = start(writePhoto(), "{}");
        // This error is an AlertDialog, fetched through ShadowAlertDialog; its OK may finish the
        // activity through posted work, so the test waits for isFinishing.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.invalid_size_msg), shadowOf(error).getMessage());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(activity::isFinishing);

        // A file that is no picture.
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a photo".getBytes());
        }
        activity = start(Uri.fromFile(notes), SizeCatalogue.pageSizes(RuntimeEnvironment.getApplication()).get(0).toString());
        assertEquals(activity.getString(R.string.import_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // A 30 x 40 mm page holds no 413 x 531 copy, so there is no sheet to save.
        activity = start(new PhotoSize(30, 40, PhotoSize.TYPE_METRIC, "flag_gb", "United Kingdom", "Passport"));
        assertNull(activity.printBitmap);
        save(activity);
        // Saving a null sheet shows error_while_saving and keeps the screen open.
        assertEquals(activity.getString(R.string.error_while_saving), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
