/*
 * Drives EraserView with dispatched touches on a 200 x 100 photo split into two flat colour
 * halves, then reads getFinalBitmap to see which pixels were cleared or brought back. One Recorder
 * serves as both progress and undo/redo listener, so each test can check the order of progress
 * calls and the latest step counts. The auto fill runs off the main thread, so awaitAuto waits for
 * the view to drop its progress dialog before pixels are read. The last test sets up
 * ZoomTouchListener on a plain view with the same stroke helper.
 */
package app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.belvavik.passportsizephoto.Waits;

import core.editor.app.views.OverlayView;
import core.editor.app.views.ZoomTouchListener;

@RunWith(RobolectricTestRunner.class)
public class EraserViewTest {
    // Two regions 40 apart in colour: left half A, right half B.
    static final int A = Color.rgb(200, 40, 40);
    /**
     * Only blue differs, 40 against 80, so the colour distance between the halves is 40.
     */
    static final int B = Color.rgb(200, 40, 80);

    Activity activity;
    EraserView view;
    Recorder recorder = new Recorder();

    /**
     * Progress calls are kept as text in order; undo and redo calls keep only the latest flag and
     * count.
     */
    static class Recorder implements ActionCallbacks.ProgressListener, ActionCallbacks.UndoRedoListener {
        final List<String> calls = new ArrayList<>();
        int undoCount;
        int redoCount;
        boolean undoEnabled;
        boolean redoEnabled;

        public void showProgress(int state) {
            calls.add("show" + state);
        }

        public void setProgress(int state) {
            calls.add("state" + state);
        }

        public void updateUndo(boolean enabled, int count) {
            undoEnabled = enabled;
            undoCount = count;
        }

        public void updateRedo(boolean enabled, int count) {
            redoEnabled = enabled;
            redoCount = count;
        }
    }

    @Before
    public void setUp() {
        // An activity context is used, not the application, since the auto fill shows a progress
        // dialog.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                photo.setPixel(x, y, x < 100 ? A : B);
            }
        }
        view = new EraserView(activity);
        // The restore checks later read A and B back after this bitmap is recycled, so the view
        // must work from its own copy.
        view.setImageBitmap(photo);
        // EraserActivity recycles its bitmap right after handing it over.
        photo.recycle();
        view.setActionListener(recorder);
        view.setUndoRedoListener(recorder);
        view.setTouchEnabled(true);
        // Zero offset puts the brush right under the finger, as every test but the offset one
        // assumes.
        view.setOffset(0);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // Down at the first point, through the others, up at the last.
    static void stroke(View view, float... xy) {
        // xy holds x, y pairs; a single pair makes a tap, with down and up at one point and no
        // move.
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    // The fill runs on its own thread and reports to the main looper.
    void awaitAuto() throws InterruptedException {
        // A null progressDialog marks the end of the fill.
        Waits.until(() -> view.progressDialog == null);
    }

    int pixel(int x, int y) {
        return view.getFinalBitmap().getPixel(x, y);
    }

    boolean clear(int x, int y) {
        // Cleared means alpha 0; the colour channels are not checked.
        return Color.alpha(pixel(x, y)) == 0;
    }

    @Test
    public void autoClearsTouchedRegionUpToThreshold() throws Exception {
        view.setMODE(EraserView.MODE_AUTO);
        stroke(view, 50, 50);
        // The dialog is checked before waiting, so it must be showing as soon as the touch ends.
        assertTrue(view.progressDialog.isShowing());
        awaitAuto();
        // The whole 100 x 100 left half is one A region, so a tap at its middle also clears its
        // corners.
        assertTrue(clear(0, 0) && clear(99, 99) && clear(50, 50));
        // B is 40 away from A, past the start threshold of 30.
        assertEquals(B, pixel(100, 50));
        assertEquals(B, pixel(199, 99));
        // Matched in full and in order, so extra or reordered callbacks fail.
        assertEquals(List.of("show0", "show1", "state2"), recorder.calls);
        assertEquals(1, recorder.undoCount);

        // The last auto step is redone with the wider threshold, in place of the old one.
        view.setThreshold(50);
        // A threshold of 50 now covers the distance of 40 to B, so the redone fill spreads across
        // both halves.
        view.updateThreshold();
        awaitAuto();
        assertTrue(clear(150, 50) && clear(199, 99) && clear(0, 0));
        // Still 1: the redone fill replaced the earlier step rather than adding one.
        assertEquals(1, recorder.undoCount);
        view.undo();
        assertEquals(A, pixel(50, 50));
        // One undo brings back both halves, so the replaced fill leaves nothing behind.
        assertEquals(B, pixel(150, 50));

        // An erased pixel has no colour to match: touching it clears nothing.
        stroke(view, 50, 50);
        awaitAuto();
        stroke(view, 50, 50);
        awaitAuto();
        // After the undo the count was 0; the first fill adds a step and the second, on cleared
        // pixels, adds none.
        assertEquals(1, recorder.undoCount);
    }

    @Test
    public void lassoClearsInsideOrOutside() {
        view.setMODE(EraserView.MODE_LASSO);
        // The corners of a 60 x 60 square from (20, 20) to (80, 80); lifting at (20, 80) closes
        // it.
        stroke(view, 20, 20, 80, 20, 80, 80, 20, 80);
        // The closed path waits for the side to clear.
        assertEquals(A, pixel(50, 50));
        assertEquals("state5", recorder.calls.get(recorder.calls.size() - 1));
        view.setInsideCut(true);
        assertTrue(clear(50, 50) && clear(25, 75));
        // (10, 10) lies just outside the square and the whole B half is beyond it, so an inside
        // cut leaves both.
        assertEquals(A, pixel(10, 10));
        assertEquals(B, pixel(150, 50));
        assertEquals("state3", recorder.calls.get(recorder.calls.size() - 1));

        view.undo();
        stroke(view, 20, 20, 80, 20, 80, 80, 20, 80);
        // An outside cut keeps only the square, so all of B goes too.
        view.setInsideCut(false);
        assertEquals(A, pixel(50, 50));
        assertTrue(clear(10, 10) && clear(150, 50) && clear(199, 99));

        // A tap draws no area, so no side choice follows and nothing is cleared.
        view.undo();
        // Both lasso steps were undone; a tap makes no step, so the count stays 0.
        stroke(view, 120, 50);
        view.setInsideCut(false);
        assertEquals(B, pixel(150, 50));
        assertEquals(0, recorder.undoCount);
    }

    @Test
    public void eraseThenRestoreBringsPixelsBack() {
        view.setRadius(10);
        view.setMODE(EraserView.MODE_ERASE);
        // With touch disabled, a stroke must neither erase nor report progress.
        view.setTouchEnabled(false);
        stroke(view, 20, 50, 180, 50);
        assertEquals(A, pixel(20, 50));
        assertTrue(recorder.calls.isEmpty());

        view.setTouchEnabled(true);
        stroke(view, 20, 50, 180, 50);
        // Radius 10 about the line y 50: (100, 55) and (180, 45) are 5 off it and cleared; (50,
        // 30) is 20 off and kept.
        assertTrue(clear(20, 50) && clear(100, 55) && clear(180, 45));
        assertEquals(A, pixel(50, 30));
        assertEquals(List.of("show0", "show1", "state1"), recorder.calls);

        view.setMODE(EraserView.MODE_RESTORE);
        stroke(view, 20, 50, 180, 50);
        // Restore brings back each side's own colour, A left of x 100 and B from 100 on.
        assertEquals(A, pixel(20, 50));
        assertEquals(A, pixel(99, 55));
        assertEquals(B, pixel(180, 45));
        assertEquals("state4", recorder.calls.get(recorder.calls.size() - 1));

        // A square brush reaches the corners a round one misses.
        view.setMODE(EraserView.MODE_ERASE);
        stroke(view, 50, 50);
        // (58, 58) is about 11.3 from (50, 50), beyond radius 10; a square brush reaches 10 along
        // each axis, so (158, 58) from (150, 50) falls inside it.
        assertFalse(clear(58, 58));
        view.setCircleBrush(false);
        stroke(view, 150, 50);
        assertTrue(clear(158, 58));
    }

    @Test
    public void undoAndRedoRestorePixelsAndReportCounts() {
        view.setRadius(5);
        view.setMODE(EraserView.MODE_ERASE);
        // Radius 5 strokes at y 20 and y 70 do not overlap, so each undo shows on its own line.
        stroke(view, 20, 20, 180, 20);
        stroke(view, 20, 70, 180, 70);
        assertTrue(recorder.undoEnabled && !recorder.redoEnabled);
        assertEquals(2, recorder.undoCount);

        view.undo();
        // Undo takes the newest step first: the y 70 stroke comes back while y 20 stays cleared.
        assertEquals(B, pixel(150, 70));
        assertTrue(clear(150, 20));
        assertEquals(1, recorder.undoCount);
        assertEquals(1, recorder.redoCount);
        view.undo();
        assertEquals(A, pixel(50, 20));
        assertFalse(recorder.undoEnabled);
        assertEquals(2, recorder.redoCount);
        // A third undo with nothing left keeps the count at 0.
        view.undo();
        assertEquals(0, recorder.undoCount);

        view.redo();
        assertTrue(clear(50, 20));
        // Redo reapplies only the most recently undone step, the y 20 stroke; y 70 stays restored.
        assertEquals(B, pixel(150, 70));
        assertEquals(1, recorder.undoCount);
        assertEquals(1, recorder.redoCount);

        // A new step drops what could have been redone.
        stroke(view, 20, 50, 180, 50);
        assertEquals(2, recorder.undoCount);
        assertFalse(recorder.redoEnabled);
        view.redo();
        // The new stroke emptied the redo stack, so this redo changes nothing and (150, 70) stays
        // B.
        assertEquals(B, pixel(150, 70));
    }

    @Test
    public void offsetMovesBrushAboveFingerAtScreenSize() {
        view.setRadius(5);
        view.setOffset(30);
        view.setMODE(EraserView.MODE_ERASE);
        stroke(view, 50, 80);
        // With offset 30 the finger at y 80 erases at y 50, and the finger's own point stays A.
        assertTrue(clear(50, 50));
        assertEquals(A, pixel(50, 80));

        // At twice the zoom, 30 screen pixels are 15 of the photo's.
        view.setScale(2f);
        stroke(view, 150, 80);
        // At scale 2 the lift is 30 / 2 = 15, so y 80 erases at 65; (150, 50) and (150, 70)
        // staying B bound the brush to that spot.
        assertTrue(clear(150, 65));
        assertEquals(B, pixel(150, 50));
        assertEquals(B, pixel(150, 70));
    }

    @Test
    public void loupeMagnifiesPhotoAroundBrushWhileFingerIsDown() {
        OverlayView loupe = new OverlayView(activity);
        loupe.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        loupe.layout(0, 0, 300, 300);
        // The loupe is drawn into the overlay view given here.
        view.setShaderView(loupe);
        view.setRadius(5);
        view.setMODE(EraserView.MODE_ERASE);
        touch(view, MotionEvent.ACTION_DOWN, 110, 50);
        // A 100 px loupe centred at (58, 58), twice the size: 30 px left and right of its centre
        // are the photo 15 px either side of the brush.
        Bitmap shown = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        loupe.draw(new Canvas(shown));
        // The brush is at x 110, so loupe x 28 is photo x 95 in A and loupe x 88 is photo x 125 in
        // B.
        assertEquals(A, shown.getPixel(28, 58));
        assertEquals(B, shown.getPixel(88, 58));
        // (200, 200) lies outside the 100 px loupe, where nothing is drawn.
        assertEquals(0, Color.alpha(shown.getPixel(200, 200)));

        touch(view, MotionEvent.ACTION_UP, 110, 50);
        shown.eraseColor(Color.TRANSPARENT);
        loupe.draw(new Canvas(shown));
        // Once the finger lifts, the loupe is no longer drawn.
        assertEquals(0, Color.alpha(shown.getPixel(28, 58)));
    }

    @Test
    public void zoomListenerDragsPinchesAndReportsTaps() {
        View target = new View(activity);
        ZoomTouchListener listener = new ZoomTouchListener();
        target.setOnTouchListener(listener);
        View[] tapped = new View[1];
        listener.tapListener = v -> tapped[0] = v;

        stroke(target, 10, 10, 60, 30);
        // Down at (10, 10) and up via (60, 30) is 50 by 20, past the touch slop, so the view moves
        // by exactly that and no tap fires.
        assertEquals(50f, target.getTranslationX(), 0.01f);
        assertEquals(20f, target.getTranslationY(), 0.01f);
        assertNull(tapped[0]);
        stroke(target, 40, 40);
        // Down and up at one point never pass the slop, so the tap is reported with the touched
        // view.
        assertSame(target, tapped[0]);

        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[1].x = 100;
        touch(target, MotionEvent.ACTION_DOWN, 0, 0);
        // The action marks pointer index 1 as the one going down: two pointers at (0, 0) and (100,
        // 0), so the starting spacing is 100 at scale 1.
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x = 200;
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // Spacing 200 over 100 at scale 1 gives 2 on both axes.
        assertEquals(2f, target.getScaleX(), 0.01f);
        assertEquals(2f, target.getScaleY(), 0.01f);

        listener.enabled = false;
        stroke(target, 0, 0, 100, 100);
        // While disabled the stroke changes nothing, so the translation from the first drag
        // remains; the pinch did not move the view either.
        assertEquals(50f, target.getTranslationX(), 0.01f);
    }
}
