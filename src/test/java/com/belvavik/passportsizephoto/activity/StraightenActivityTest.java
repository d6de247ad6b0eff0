/*
 * Tests the straighten screen. It reads OrientationActivity.photoBitmap, turns it by the seek
 * bar's offset from level and shows the checkerboard grid only while the thumb is held. Done puts
 * the turned photo in StraightenActivity.straightenedBitmap and starts CropPhotoActivity, which
 * picks it up. Without a photo, both the bar and Done only show a toast. Both static fields are
 * cleared before each test so that one test's photo cannot leak into the next.
 */
package com.belvavik.passportsizephoto.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.belvavik.passportsizephoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StraightenActivityTest {

    @Before
    public void clearHandOffs() {
        OrientationActivity.photoBitmap = null;
        StraightenActivity.straightenedBitmap = null;
    }

    private static StraightenActivity start() {
        StraightenActivity activity = Robolectric.buildActivity(StraightenActivity.class).setup().get();
        // Idling runs the posted tutorial show, so the test can dismiss it next.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Presses the bar's thumb and drags it to three quarters of the track, returning the grid's visibility mid-drag. */
    private static int drag(SeekBar bar) {
        // Presses at the middle of the track and moves to three quarters, well right of level.
        float y = bar.getHeight() / 2f, from = bar.getWidth() / 2f, to = bar.getWidth() * 3 / 4f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        // Read between the move and the up, because the grid is expected only while the thumb is
        // held.
        int gridDuringDrag = ((StraightenActivity) bar.getContext()).checkerboardView.getVisibility();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        return gridDuringDrag;
    }

    @Test
    public void dragTurnsThePhotoAndDoneGoesOnToCrop() {
        // Left half red, right half blue: turning tilts the line between them.
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(100, 0, 200, 300, blue);
        OrientationActivity.photoBitmap = photo;

        StraightenActivity activity = start();
        // The tutorial comes first; "Got it" stores the preference.
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertTrue(activity.prefs.getBoolean("straighten", false));

        assertEquals(View.VISIBLE, drag(activity.seekBar));
        assertEquals(View.GONE, activity.checkerboardView.getVisibility());
        int progress = activity.seekBar.getProgress();
        assertTrue("dragged right of level: " + progress, progress > 55);
        // angle is progress - 45, so progress 45 is level and the check above means a turn of more
        // than 10.
        assertEquals(progress - 45, activity.angle);

        // Done: the interstitial shows and closes, and its close opens the crop screen.
        activity.doneButton.performClick();
        // Done must leave resultState at 0 and start the crop screen.
        assertEquals(0, activity.resultState);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), next.getComponent().getClassName());

        // Turned clockwise at the photo's size: the line leans right at the top, left at the bottom.
        Bitmap straight = StraightenActivity.straightenedBitmap;
        // The turned photo keeps its 200 x 300 size instead of growing to hold the turned corners.
        assertEquals(200, straight.getWidth());
        assertEquals(300, straight.getHeight());
        // A clockwise turn moves the top of the dividing line, at x = 100, to the right and its
        // bottom to the left, so (115, 10) is still red and (85, 290) already blue; the middle row
        // stays split at the centre.
        assertEquals(Color.RED, straight.getPixel(115, 10));
        assertEquals(Color.BLUE, straight.getPixel(85, 290));
        assertEquals(Color.RED, straight.getPixel(20, 150));
        assertEquals(Color.BLUE, straight.getPixel(180, 150));

        // Crop starts on the straightened photo.
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, next).setup().get();
        // Crop must use the same bitmap object, taken from the static field.
        assertSame(straight, crop.photoBitmap);
    }

    @Test
    public void withoutAPhotoTheBarAndDoneOnlyWarn() {
        StraightenActivity activity = start();
        String error = activity.getString(R.string.error_while_saving);

        // With no photo the drag leaves angle at 0 and rotationEnabled true, and the error toast
        // shows.
        drag(activity.seekBar);
        assertEquals(0, activity.angle);
        assertTrue(activity.rotationEnabled);
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        // Resetting the toasts proves that the next toast comes from Done and not from the drag.
        ShadowToast.reset();
        activity.doneButton.performClick();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // Done must neither produce a bitmap nor start the crop screen.
        assertNull(StraightenActivity.straightenedBitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
