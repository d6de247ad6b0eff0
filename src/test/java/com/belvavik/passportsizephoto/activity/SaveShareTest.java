/*
 * Covers the save and share screens. EnhanceActivity.currentBitmap hands a photo to
 * SaveImageActivity, which can add a white border, writes a JPEG under DCIM/Passport Photo and
 * starts ShareImageActivity with that file's URI. ShareImageActivity sends the file on through a
 * content URI, or opens PrintPhotoActivity with a page size from a list or a custom size as JSON
 * in "sizeInfo". Each screen shows a tutorial dialog first, dismissed through its "next" button
 * before other views are clicked.
 */
package com.belvavik.passportsizephoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.Waits;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.utils.PhotoSize;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    @Test
    public void saveWithBorderWritesJpegAndOpensShare() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The static hand-off has to be set before the activity is built, so that onCreate finds
        // the photo.
        EnhanceActivity.currentBitmap = photo;
        SaveImageActivity activity = Robolectric.buildActivity(SaveImageActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        // Pressing "next" in the tutorial is what stores "addborder".
        assertTrue(activity.preferences.getBoolean("addborder", false));

        ((SeekBar) activity.findViewById(R.id.border_seekbar)).setProgress(5);
        // Progress 5 adds 10 px to each side length: 40 x 50 becomes 50 x 60. (2, 2) falls in the
        // white border and (25, 30) in the blue photo.
        assertEquals(50, activity.sourceBitmap.getWidth());
        assertEquals(Color.WHITE, activity.sourceBitmap.getPixel(2, 2));
        assertEquals(Color.BLUE, activity.sourceBitmap.getPixel(25, 30));

        // A file in place of the folder: a message, the progress closes, no share screen opens.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Passport Photo");
        // A plain file named "Passport Photo" where the folder should be makes the save fail.
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.save_image_btn).performClick();
        Dialog failed = ShadowDialog.getLatestDialog();
        Waits.until(() -> !failed.isShowing());
        assertEquals(activity.getString(R.string.error_while_saving), ShadowToast.getTextOfLatestToast());
        // The share screen must not start after a failed save; deleting the file clears the way
        // for the retry.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(folder.delete());

        activity.findViewById(R.id.save_image_btn).performClick();
        // The JPEG is written on its own thread, which keeps the progress up a second.
        Dialog progress = ShadowDialog.getLatestDialog();
        Waits.until(() -> !progress.isShowing());
        File saved = new File(activity.savedImagePath);
        // The saved file must be inside the DCIM "Passport Photo" folder.
        assertTrue(saved.getPath().startsWith(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Passport Photo").getPath()));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(50, written.getWidth());
        // The written JPEG keeps the bordered size of 50 x 60.
        assertEquals(60, written.getHeight());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());
        // The share screen receives the saved file as a file URI in the intent's data.
        assertEquals(Uri.fromFile(saved), next.getData());

        // Share hands the saved photo on through the FileProvider.
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, next).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        share.findViewById(R.id.btn_share).performClick();
        // The share action is wrapped in a chooser, so the ACTION_SEND intent is taken from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI, not a file URI, is handed to other apps.
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // Reading the content URI back gives a picture 60 px tall, proving it points at the
            // saved file.
            assertEquals(60, BitmapFactory.decodeStream(in).getHeight());
        }
    }

    @Test
    public void shareOpensPrintWithPageOrCustomSize() throws Exception {
        // A 20 x 20 JPEG in a temp file stands as the photo, opened with ACTION_VIEW.
        File photo = File.createTempFile("share", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = Uri.fromFile(photo);
        ShareImageActivity activity = Robolectric.buildActivity(ShareImageActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();

        // a page size from the list
        activity.findViewById(R.id.btn_print).performClick();
        Dialog pages = ShadowDialog.getLatestDialog();
        ListView list = pages.findViewById(R.id.listview);
        shadowOf(list).performItemClick(0);
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintPhotoActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(uri, print.getData());
        // The "sizeInfo" extra must equal the chosen list item's toString, so list items serialise
        // themselves as the size JSON.
        assertEquals(list.getAdapter().getItem(0).toString(), print.getStringExtra("sizeInfo"));

        // a custom size in centimetres, through the page dialog's footer
        activity.findViewById(R.id.btn_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.footer).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.dimen_width)).setText("3.5");
        ((EditText) custom.findViewById(R.id.dimen_height)).setText("4.5");
        ((Spinner) custom.findViewById(R.id.unit_spinner)).setSelection(2);
        custom.findViewById(R.id.button_ok).performClick();
        JSONObject size = new JSONObject(shadowOf(activity).getNextStartedActivity().getStringExtra("sizeInfo"));
        assertEquals(35, size.getInt("width"));
        assertEquals(45, size.getInt("height"));
        assertEquals(PhotoSize.TYPE_METRIC, size.getInt("type"));
    }
}
