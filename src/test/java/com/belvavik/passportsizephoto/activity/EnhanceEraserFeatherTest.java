/*
 * Robolectric tests of the editing chain: EnhanceActivity's filter levels on a small drawn photo,
 * the background eraser opened from it, the feather screen after that, and the results passed back
 * down to EnhanceActivity. Photos travel between screens through static bitmaps, and tutorials are
 * skipped or shown through flags in the MyPrefs preferences, so the helpers set both up before
 * building each activity. Filtering, importing and erasing run on their own threads. Every step
 * therefore waits with Waits.until for a dialog to close or a field to be set before it reads
 * pixels. The touch helpers turn bitmap coordinates into view coordinates through the editor's own
 * ratios and offset.
 */
package com.belvavik.passportsizephoto.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.Waits;

import app.views.EraserView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EnhanceEraserFeatherTest {

    static final int GREEN = 0xFF2E8B57;
    static final int RED = 0xFFC03030;
    /**
     * SKY is the colour that choosing b2 on the feather screen is expected to put behind the
     * cut-out.
     */
    static final int SKY = 0xFF87CEEB;

    /** A 60 x 80 photo: green background, a red figure from (20, 30) down to the bottom edge. */
    static Bitmap drawPhoto() {
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREEN);
        Paint red = new Paint();
        red.setColor(RED);
        // The rectangle covers x 20 to 39 and y 30 to 79, so (19, 60) is green and (20, 60) is
        // red; these are the two sides of the edge that the sharpness check reads.
        new Canvas(photo).drawRect(20, 30, 40, 80, red);
        return photo;
    }

    /**
     * The same preference file holds the enhance and needForTut flags that the tests write and
     * read.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** EnhanceActivity as CropPhotoActivity opens it, on a copy of the photo, its tutorial seen. */
    static EnhanceActivity startEnhance(Bitmap photo) {
        prefs().edit().putBoolean("enhance", true).commit();
        // A mutable copy, so the activity's edits never touch the caller's photo, which the first
        // test compares against at the end.
        CropPhotoActivity.croppedBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
        return Robolectric.buildActivity(EnhanceActivity.class).setup().get();
    }

    /**
     * Opens a level's bar and lifts the finger at this level (the framework calls
     * onStopTrackingTouch); returns the photo shown once the filtering thread is done.
     */
    static Bitmap level(EnhanceActivity enhance, int button, int level) throws InterruptedException {
        enhance.findViewById(button).performClick();
        enhance.seekBar.setProgress(level);
        // setProgress does not end a touch by itself, so the listener's onStopTrackingTouch is
        // called by hand, as lifting the finger would call it.
        shadowOf(enhance.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(enhance.seekBar);
        // The dialog closing is taken as the sign that the filtering thread has finished and
        // posted its bitmap.
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // assertSame requires the view to show exactly the bitmap held in currentBitmap.
        assertSame(EnhanceActivity.currentBitmap, ((BitmapDrawable) enhance.photoView.getDrawable()).getBitmap());
        return EnhanceActivity.currentBitmap;
    }

    /**
     * Largest channel minus smallest: 0 for any grey, and larger for a more saturated colour.
     */
    static int spread(int c) {
        return Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) - Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c)));
    }

    static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Row-major, with a stride of one row width, so two bitmaps of equal size compare pixel by
        // pixel.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** One finger through the points (x, y pairs), then lifted. */
    static void drag(View view, float... xy) {
        // All events share one down time. Event times grow by 10 ms per array index, so two points
        // give DOWN at 0, MOVE at 20 and UP at 40.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, xy[i], xy[i + 1], 0));
        }
        // last indexes the final x, y pair, so UP lands where the last point was; a single point
        // gives just DOWN and UP.
        int last = xy.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + xy.length * 10, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    /** A stroke on the editor through these bitmap pixels: the tools act offset pixels above the finger. */
    static void stroke(EraserView editor, float... xy) throws InterruptedException {
        float[] onView = new float[xy.length];
        for (int i = 0; i < xy.length; i += 2) {
            onView[i] = xy[i] / editor.ratioX();
            // Dividing by the editor's ratios maps bitmap pixels to view pixels. The offset, first
            // turned into bitmap pixels, is added to y so that the finger sits that far below the
            // point the tool must hit.
            onView[i + 1] = (xy[i + 1] + editor.toBitmap(editor.getOffset())) / editor.ratioY();
        }
        drag(editor, onView);
        // A null progressDialog is taken as the end of the editor's threaded step.
        Waits.until(() -> editor.progressDialog == null);
    }

    /** The eraser as EnhanceActivity starts it: the import is posted a second after onCreate and loads on its own thread. */
    static EraserActivity importIn(Intent intent) throws InterruptedException {
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        // Advancing the looper's clock by a second lets the import that was posted with a delay
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A non-null editorView is taken as the import having reported back from its thread.
        Waits.until(() -> eraser.editorView != null);
        return eraser;
    }

    @Test
    public void eachLevelChangesThePhotoTheWayItsNameSaysAndFiftyLeavesIt() throws Exception {
        Bitmap photo = drawPhoto();
        EnhanceActivity enhance = startEnhance(photo);

        // Brightness adds the same to every channel.
        int g = level(enhance, R.id.brightness, 75).getPixel(5, 5);
        assertEquals(View.VISIBLE, enhance.seekBarLayout.getVisibility());
        // Every channel must gain the same amount, and by more than 20.
        int added = Color.red(g) - Color.red(GREEN);
        assertTrue(added > 20);
        assertEquals(added, Color.green(g) - Color.green(GREEN));
        assertEquals(added, Color.blue(g) - Color.blue(GREEN));
        // Each level keeps its own value: contrast shows 50, brightness still 75.
        enhance.findViewById(R.id.contrast).performClick();
        assertEquals(50, enhance.seekBar.getProgress());
        enhance.findViewById(R.id.brightness).performClick();
        assertEquals(75, enhance.seekBar.getProgress());
        // Each level goes back to 50 before the next one, so every check starts from the
        // unfiltered photo.
        level(enhance, R.id.brightness, 50);

        // Exposure multiplies: the bright green channel gains most.
        g = level(enhance, R.id.exposure, 75).getPixel(5, 5);
        // Exposure must raise green by at least 20 more than red, because green is GREEN's
        // strongest channel.
        assertTrue(Color.green(g) - Color.green(GREEN) > Color.red(g) - Color.red(GREEN) + 20);
        level(enhance, R.id.exposure, 50);

        // Contrast stretches each channel away from mid grey by one factor.
        g = level(enhance, R.id.contrast, 75).getPixel(5, 5);
        // The factor is the distance from 127.5 after, divided by the distance before. Red and
        // blue must agree within 0.05, and red must exceed 1.1.
        float stretch = (Color.red(g) - 127.5f) / (Color.red(GREEN) - 127.5f);
        assertTrue(stretch > 1.1f);
        assertEquals(stretch, (Color.blue(g) - 127.5f) / (Color.blue(GREEN) - 127.5f), 0.05f);
        level(enhance, R.id.contrast, 50);

        // Less saturation brings the channels together.
        assertTrue(spread(level(enhance, R.id.saturation, 25).getPixel(5, 5)) < spread(GREEN) * 2 / 3);
        level(enhance, R.id.saturation, 50);

        // Sharper: each side of the figure's edge moves away from the other; away from it nothing changes.
        Bitmap sharp = level(enhance, R.id.sharpness, 75);
        // Green darkens and red brightens across x = 19 and x = 20, while (5, 5), far from the
        // edge, is unchanged.
        assertTrue(Color.red(sharp.getPixel(19, 60)) < Color.red(GREEN));
        assertTrue(Color.red(sharp.getPixel(20, 60)) > Color.red(RED));
        assertEquals(GREEN, sharp.getPixel(5, 5));
        level(enhance, R.id.sharpness, 50);

        // Warmer: more red, less blue, the same green.
        g = level(enhance, R.id.whitebalance, 75).getPixel(5, 5);
        assertTrue(Color.red(g) > Color.red(GREEN));
        assertTrue(Color.blue(g) < Color.blue(GREEN));
        assertEquals(Color.green(GREEN), Color.green(g));

        // All back at 50, every level is neutral: the photo as it came from the crop.
        assertArrayEquals(pixels(photo), pixels(level(enhance, R.id.whitebalance, 50)));
    }

    @Test
    public void eraserFromEnhanceCutsOutAndFeatherPutsTheChosenColourBehind() throws Exception {
        Bitmap photo = drawPhoto();
        EnhanceActivity enhance = startEnhance(photo);
        // Turning needForTut off skips the eraser tutorial, which the third test walks through
        // instead.
        prefs().edit().putBoolean("needForTut", false).commit();

        enhance.findViewById(R.id.btn_removebg).performClick();
        ShadowActivity.IntentForResult toEraser = shadowOf(enhance).getNextStartedActivityForResult();
        assertEquals(EraserActivity.class.getName(), toEraser.intent.getComponent().getClassName());
        // EnhanceActivity starts the eraser for a result with request code 223, and the same
        // intent is used later to hand the result back.
        assertEquals(223, toEraser.requestCode);

        EraserActivity eraser = importIn(toEraser.intent);
        Bitmap work = eraser.editorView.workBitmap;
        // The photo fitted into the editing area, inside the transparent margin.
        assertEquals(eraser.cropAreaHeight, work.getHeight());
        // Half the width and a sixth of the height lies above the figure, which starts at y 30 of
        // 80, so it is green. (2, 2) lies in the transparent margin.
        assertEquals(GREEN, work.getPixel(work.getWidth() / 2, work.getHeight() / 6));
        assertEquals(Color.TRANSPARENT, work.getPixel(2, 2));
        // The restore preview (the frame tinted) lines up with it.
        Bitmap preview = ((BitmapDrawable) eraser.previewImage.getDrawable()).getBitmap();
        assertEquals(work.getWidth(), preview.getWidth());
        assertEquals(work.getHeight(), preview.getHeight());

        // An auto step on the green background.
        eraser.findViewById(R.id.auto_btn).performClick();
        // stroke corrects for the offset, so the auto tool lands on the green point itself.
        stroke(eraser.editorView, work.getWidth() / 2f, work.getHeight() / 6f);
        // The undo counter reads 1 after the single auto step.
        assertEquals("1", eraser.undoText.getText().toString());

        eraser.findViewById(R.id.save_image_btn).performClick();
        ShadowActivity.IntentForResult toFeather = shadowOf(eraser).getNextStartedActivityForResult();
        assertEquals(FeatherActivity.class.getName(), toFeather.intent.getComponent().getClassName());
        // Saving passes the cut-out on to FeatherActivity with request code 224.
        assertEquals(224, toFeather.requestCode);
        // The cut-out at the frame's size: green gone, the figure kept.
        Bitmap cutOut = EraserActivity.finalBitmap;
        assertEquals(EraserActivity.frameBitmap.getWidth(), cutOut.getWidth());
        // A tenth in from the corner lies on green background, now fully transparent; three
        // quarters down the middle lies inside the figure, still RED.
        assertEquals(0, Color.alpha(cutOut.getPixel(cutOut.getWidth() / 10, cutOut.getHeight() / 10)));
        assertEquals(RED, cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() * 3 / 4));

        FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class, toFeather.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        feather.findViewById(R.id.b2).performClick();
        feather.findViewById(R.id.save_image_btn).performClick();
        // Saving on the feather screen finishes it once its work is done, so the test waits for
        // isFinishing.
        Waits.until(feather::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(feather).getResultCode());

        // The feather screen's OK makes the eraser finish with OK too, so Enhance gets one result
        // for the whole chain.
        shadowOf(eraser).receiveResult(toFeather.intent, Activity.RESULT_OK, null);
        assertTrue(eraser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());

        // Enhance shows the composed photo at the photo's size: sky blue where green was.
        shadowOf(enhance).receiveResult(toEraser.intent, Activity.RESULT_OK, null);
        Bitmap composed = EnhanceActivity.currentBitmap;
        assertSame(composed, ((BitmapDrawable) enhance.photoView.getDrawable()).getBitmap());
        // The composed photo comes back at the photo's 60 x 80. (5, 5) and (55, 40) were green and
        // are now SKY, and (30, 60) is inside the figure.
        assertEquals(60, composed.getWidth());
        assertEquals(80, composed.getHeight());
        assertEquals(SKY, composed.getPixel(5, 5));
        assertEquals(SKY, composed.getPixel(55, 40));
        assertEquals(RED, composed.getPixel(30, 60));
        // Brightness is at the neutral 50 while the composed photo is shown.
        assertEquals(50, enhance.brightnessLevel);
    }

    @Test
    public void eraserTutorialShowsEachToolInTurnThenOpensTheEraserOnThePhoto() throws Exception {
        EnhanceActivity enhance = startEnhance(drawPhoto());
        enhance.findViewById(R.id.btn_removebg).performClick();
        Intent toEraser = shadowOf(enhance).getNextStartedActivityForResult().intent;
        EraserActivity eraser = importIn(toEraser);
        // needForTut was never set to false in this test, so the eraser starts in tutorial mode.
        assertTrue(EraserActivity.needTutorial);
        assertTrue(eraser.arrowUpLayout.isShown());
        EraserView editor = eraser.editorView;
        float w = editor.workBitmap.getWidth();
        float h = editor.workBitmap.getHeight();

        // Each tool's step shows the hint of the next one and enables it.
        eraser.findViewById(R.id.btn_up).performClick();
        // 400 ms of looper time lets the delayed next hint appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(eraser.autoLayout.isShown() && eraser.autoButton.isEnabled());
        eraser.autoButton.performClick();
        stroke(editor, w / 2, h / 2);
        assertTrue(eraser.lassoLayout.isShown() && eraser.lassoButton.isEnabled());
        eraser.lassoButton.performClick();
        // The lasso goes round a rectangle from a quarter to three quarters of the width and from
        // a quarter to half of the height.
        stroke(editor, w / 4, h / 4, w * 3 / 4, h / 4, w * 3 / 4, h / 2, w / 4, h / 2);
        assertTrue(eraser.instructionsLayout.isShown());
        // Choosing to cut inside ends the lasso step and moves on to the eraser hint.
        eraser.insideCutLayout.performClick();
        assertTrue(eraser.colorLayout.isShown() && eraser.eraseButton.isEnabled());
        eraser.eraseButton.performClick();
        stroke(editor, w / 4, h / 4, w / 2, h / 4);
        assertTrue(eraser.bwLayout.isShown() && eraser.restoreButton.isEnabled());
        eraser.restoreButton.performClick();
        stroke(editor, w / 4, h / 4, w / 2, h / 4);
        assertTrue(eraser.zoomLayout.isShown() && eraser.zoomButton.isEnabled());
        eraser.zoomButton.performClick();

        // A tap in zoom mode ends it: the closing dialog's button stores the flag and leaves.
        drag(eraser.mainLayout, w / 2, h / 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertTrue(eraser.isFinishing());
        assertFalse(prefs().getBoolean("needForTut", true));

        // EnhanceActivity opens the eraser again, now on the photo; once that one is cancelled,
        // nothing more opens.
        shadowOf(enhance).receiveResult(toEraser, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult again = shadowOf(enhance).getNextStartedActivityForResult();
        assertEquals(223, again.requestCode);
        // Only create is run and the looper is not advanced, so the delayed import never starts;
        // only needTutorial is checked.
        Robolectric.buildActivity(EraserActivity.class, again.intent).create();
        assertFalse(EraserActivity.needTutorial);
        shadowOf(enhance).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        // After the second cancel nothing opens again, so the eraser is reopened only once after
        // the tutorial.
        assertNull(shadowOf(enhance).getNextStartedActivityForResult());
    }
}
