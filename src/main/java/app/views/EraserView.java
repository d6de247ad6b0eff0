/*
 * Edits a mutable copy of a photo by touch and keeps a bounded undo and redo history of
 * rectangular pixel snapshots. Touches are converted to bitmap pixels with ratioX, ratioY and the
 * parent's scale, then handled by mode. Erase and restore paint strokes straight into workBitmap
 * and record one step when the finger lifts. Lasso builds a path that setInsideCut later cuts, and
 * auto starts an AutoEraseTask whose result finishAuto applies on the UI thread. Every step passes
 * through addStep, and the listeners hear about it through state, progress and updateUndoRedo.
 */
package app.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.belvavik.passportsizephoto.R;

import java.util.ArrayList;

import core.editor.app.views.OverlayView;

/**
 * The eraser's editor: shows the photo being cut out and edits it with the finger. The working
 * bitmap is a copy of the photo whose erased pixels are transparent. Each finished edit is kept as
 * a step (the area it changed, before and after) for undo and redo.
 */
public class EraserView extends View {

    // The modes as EraserActivity numbers them.
    public static final int MODE_ZOOM = 0;
    public static final int MODE_ERASE = 1;
    public static final int MODE_AUTO = 2;
    public static final int MODE_LASSO = 3;
    public static final int MODE_RESTORE = 4;
    // Beyond this many steps the oldest is dropped, to bound the memory the history holds.
    public static final int MAX_STEPS = 20;

    /**
     * One finished edit: the area it changed, with that area's pixels before and after.
     */
    public static class Step {
        /**
         * before and after each hold area.width() * area.height() ARGB values in row order, the
         * layout that pixels() returns and put expects.
         */
        public final int mode;
        public final Rect area;
        public final int[] before;
        public final int[] after;
        // Auto steps: where the fill started, so updateThreshold can redo it.
        public int seedX;
        public int seedY;

        public Step(int mode, Rect area, int[] before, int[] after) {
            this.mode = mode;
            this.area = area;
            this.before = before;
            this.after = after;
        }
    }

    // Shown while an auto step runs on its own thread, else null.
    public ProgressDialog progressDialog;
    public Bitmap originalBitmap;
    public Bitmap workBitmap;
    public final ArrayList<Step> steps = new ArrayList<>();
    // How many of steps are applied; the ones after can be redone.
    public int stepCount;
    public int mode;
    /**
     * While false, onTouchEvent declines every gesture.
     */
    public boolean touchEnabled;
    // The start values match the seek bars' first positions in EraserActivity.setupEditor.
    public int radius = 20;
    public int offset = 75;
    public int threshold = 30;
    public boolean circleBrush = true;
    /**
     * The parent's zoom factor, which toBitmap divides by, so it must stay above 0.
     */
    public float scale = 1f;
    public ActionCallbacks.ProgressListener actionListener;
    public ActionCallbacks.UndoRedoListener undoRedoListener;
    public OverlayView shaderView;

    // The touch in progress, in bitmap pixels, at the point the brush acts on.
    public boolean touching;
    public float lastX;
    public float lastY;
    // Erase and restore: the bitmap as the stroke found it, and the area it touched.
    public Bitmap strokeStart;
    public RectF strokeBounds = new RectF();
    // Lasso: the path drawn; once closed it waits for setInsideCut to say which side to clear.
    public Path lassoPath;
    public boolean lassoClosed;

    /**
     * CLEAR makes every painted pixel fully transparent, whatever the paint's colour.
     */
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserView(Context context) {
        super(context);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Restoring paints the original's pixels back over whatever is there.
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Copies, because EraserActivity recycles the bitmap it passes right after.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // The mutable copy is the one edited. The restore shader reads the immutable original, so
        // restoring brings pixels back even after they were erased.
        workBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        restorePaint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A new photo starts an empty history, since the old steps' areas and pixels belong to the
        // previous image.
        steps.clear();
        stepCount = 0;
        lassoPath = null;
        // requestLayout is needed because onMeasure sizes the view from the bitmap.
        requestLayout();
        invalidate();
    }

    public Bitmap getFinalBitmap() {
        if (workBitmap == null) {
            return null;
        }
        // An immutable copy, so later edits do not change the returned bitmap.
        return workBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void setMODE(int mode) {
        this.mode = mode;
        // A lasso path not yet cut is dropped with the tool.
        lassoPath = null;
        lassoClosed = false;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public boolean isCircleBrush() {
        return circleBrush;
    }

    public void setCircleBrush(boolean circle) {
        this.circleBrush = circle;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setShaderView(OverlayView view) {
        this.shaderView = view;
    }

    public void setActionListener(ActionCallbacks.ProgressListener listener) {
        this.actionListener = listener;
    }

    public void setUndoRedoListener(ActionCallbacks.UndoRedoListener listener) {
        this.undoRedoListener = listener;
    }

    /**
     * Clears the lasso path's inside (true) or outside (false); the closed path waits for this
     * choice.
     */
    public void setInsideCut(boolean inside) {
        // Only a lasso closed by a finger lift around a real area can be cut.
        if (lassoPath == null || !lassoClosed) {
            return;
        }
        // Copied so that changing the fill type below leaves lassoPath as drawn.
        Path cut = new Path(lassoPath);
        Rect area = new Rect(0, 0, workBitmap.getWidth(), workBitmap.getHeight());
        // For an inside cut only the path's bounds, widened by a pixel for antialiasing, can
        // change, so the step stores just that area. An outside cut stores the whole bitmap.
        if (inside) {
            RectF bounds = new RectF();
            cut.computeBounds(bounds, true);
            Rect pathArea = new Rect();
            bounds.roundOut(pathArea);
            pathArea.inset(-1, -1);
            area.intersect(pathArea);
        } else {
            // INVERSE_WINDING fills everything outside the path, so CLEAR empties the rest of the
            // photo.
            cut.setFillType(Path.FillType.INVERSE_WINDING);
        }
        lassoPath = null;
        lassoClosed = false;
        // The area is read before drawing for undo and read again after drawing for redo.
        int[] before = pixels(workBitmap, area);
        erasePaint.setStyle(Paint.Style.FILL);
        new Canvas(workBitmap).drawPath(cut, erasePaint);
        addStep(new Step(MODE_LASSO, area, before, pixels(workBitmap, area)));
        state(3);
        invalidate();
    }

    /**
     * Redoes the last step with the new threshold, when it is an auto step.
     */
    public void updateThreshold() {
        // Only an auto step that is currently applied is redone. After an undo, stepCount - 1
        // points to an earlier step.
        if (stepCount == 0 || steps.get(stepCount - 1).mode != MODE_AUTO) {
            return;
        }
        Step last = steps.get(stepCount - 1);
        // Writing back the pixels from before the fill makes the new fill start from the same
        // image.
        put(last.area, last.before);
        // The step and whatever could be redone after it are replaced by the new fill.
        while (steps.size() >= stepCount) {
            steps.remove(steps.size() - 1);
        }
        // For example, with 5 steps and stepCount 3, indices 4, 3 and 2 are removed, leaving 2
        // steps and stepCount 2.
        stepCount = steps.size();
        // The new task reads the current threshold field when it is built and starts from the
        // stored seed.
        startAuto(last.seedX, last.seedY);
    }

    public void undo() {
        if (stepCount == 0) {
            return;
        }
        // stepCount drops to the step's index first, then that step's before pixels are written
        // back.
        stepCount--;
        Step step = steps.get(stepCount);
        put(step.area, step.before);
        updateUndoRedo();
        invalidate();
    }

    public void redo() {
        if (stepCount == steps.size()) {
            return;
        }
        // The next redoable step is at index stepCount; its after pixels are written and the count
        // moves past it.
        Step step = steps.get(stepCount);
        stepCount++;
        put(step.area, step.after);
        updateUndoRedo();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (workBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The view shows the bitmap at its own size; the parent's zoom enlarges both.
        setMeasuredDimension(resolveSize(workBitmap.getWidth(), widthMeasureSpec),
                resolveSize(workBitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (workBitmap == null) {
            return;
        }
        canvas.save();
        // Scaling down by the bitmap-to-view ratio puts everything below in bitmap pixels, the
        // same coordinates the touches and the lasso path use.
        canvas.scale(1f / ratioX(), 1f / ratioY());
        canvas.drawBitmap(workBitmap, 0, 0, null);
        // toBitmap keeps the outline 2 screen pixels wide at any zoom.
        outlinePaint.setStrokeWidth(toBitmap(2));
        // A lasso path, whether being drawn or waiting for the cut, is drawn instead of any brush
        // outline.
        if (lassoPath != null) {
            canvas.drawPath(lassoPath, outlinePaint);
        } else if (touching && (mode == MODE_ERASE || mode == MODE_RESTORE)) {
            float r = toBitmap(radius);
            if (circleBrush) {
                canvas.drawCircle(lastX, lastY, r, outlinePaint);
            } else {
                canvas.drawRect(lastX - r, lastY - r, lastX + r, lastY + r, outlinePaint);
            }
        } else if (touching && mode == MODE_AUTO) {
            // The auto tool shows a cross reaching 12 screen pixels each way at the seed point
            // instead of a brush.
            float r = toBitmap(12);
            canvas.drawLine(lastX - r, lastY, lastX + r, lastY, outlinePaint);
            canvas.drawLine(lastX, lastY - r, lastX, lastY + r, outlinePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In zoom mode the gestures are declined and left to the parent. While a fill runs,
        // progressDialog is set and edits are refused until finishAuto has written the fill into
        // workBitmap.
        if (!touchEnabled || workBitmap == null || mode == MODE_ZOOM || progressDialog != null) {
            return false;
        }
        float x = event.getX() * ratioX();
        // The step acts offset screen pixels above the finger, so the finger does not hide it.
        float y = event.getY() * ratioY() - toBitmap(offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = x;
                lastY = y;
                // The listeners hide the seek bar panel (0) while a finger edits, so it does not
                // cover the photo, and show it again (1) when the finger lifts.
                progress(0);
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    // A snapshot of the whole bitmap is taken because the stroke's area is known
                    // only when it ends. finishStroke cuts the step's before pixels from it and
                    // then recycles it.
                    strokeStart = workBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    strokeBounds.setEmpty();
                    // At the down point lastX and lastY equal x and y, so the line has zero length
                    // and the end shape paints a single dot.
                    paintStroke(x, y);
                } else if (mode == MODE_LASSO) {
                    lassoPath = new Path();
                    lassoPath.moveTo(x, y);
                    lassoClosed = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a gesture whose down event was handled here goes on.
                if (!touching) {
                    break;
                }
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    paintStroke(x, y);
                } else if (mode == MODE_LASSO && lassoPath != null) {
                    lassoPath.lineTo(x, y);
                }
                // Updated after painting, because paintStroke draws from the previous point to the
                // new one.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) {
                    break;
                }
                touching = false;
                progress(1);
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    finishStroke();
                } else if (mode == MODE_LASSO && lassoPath != null) {
                    // Joined to the lift point and closed so that the path encloses an area.
                    lassoPath.lineTo(x, y);
                    lassoPath.close();
                    RectF bounds = new RectF();
                    lassoPath.computeBounds(bounds, true);
                    if (bounds.width() < 1 || bounds.height() < 1) {
                        // A tap draws no area; cutting around it would clear the whole photo.
                        lassoPath = null;
                    } else {
                        lassoClosed = true;
                        state(5);
                    }
                } else if (mode == MODE_AUTO) {
                    // Truncated to a whole pixel. startAuto ignores points outside the bitmap,
                    // such as a lift near the top where subtracting the offset makes y negative.
                    startAuto((int) x, (int) y);
                }
                break;
            default:
                break;
        }
        // Runs for every event so the overlay follows the finger and hides after the lift.
        updateOverlay();
        invalidate();
        return true;
    }

    /**
     * Erases, or restores from the original, along the segment from the last point to (x, y).
     */
    public void paintStroke(float x, float y) {
        // The brush radius in bitmap pixels, so its size on screen stays the same when zoomed.
        float r = toBitmap(radius);
        Paint paint = mode == MODE_ERASE ? erasePaint : restorePaint;
        Canvas canvas = new Canvas(workBitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * r);
        paint.setStrokeCap(circleBrush ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
        // A thick line from the previous point fills the gaps between move events; its cap matches
        // the brush shape drawn at the end.
        canvas.drawLine(lastX, lastY, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        if (circleBrush) {
            canvas.drawCircle(x, y, r, paint);
        } else {
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        }
        // Grown by the radius plus a 2-pixel margin for antialiasing. A stroke from (10, 10) to
        // (50, 20) with r = 5 gives (3, 3, 57, 27).
        strokeBounds.union(Math.min(lastX, x) - r - 2, Math.min(lastY, y) - r - 2,
                Math.max(lastX, x) + r + 2, Math.max(lastY, y) + r + 2);
    }

    public void finishStroke() {
        Rect area = new Rect();
        strokeBounds.roundOut(area);
        // A stroke wholly outside the bitmap records no step. intersect also clips the area so
        // that pixels() reads only inside the bitmap.
        if (area.intersect(0, 0, workBitmap.getWidth(), workBitmap.getHeight())) {
            addStep(new Step(mode, area, pixels(strokeStart, area), pixels(workBitmap, area)));
        }
        // The snapshot is freed whether or not a step was recorded.
        strokeStart.recycle();
        strokeStart = null;
        state(mode == MODE_ERASE ? 1 : 4);
    }

    /**
     * Runs the fill from (x, y) on its own thread with progressDialog shown; finishAuto applies
     * the result on the UI thread.
     */
    public void startAuto(int x, int y) {
        // A seed outside the bitmap starts nothing: no dialog and no task.
        if (x < 0 || y < 0 || x >= workBitmap.getWidth() || y >= workBitmap.getHeight()) {
            return;
        }
        progressDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.processing_image), true);
        // The dialog cannot be cancelled, so it stays until finishAuto dismisses it; onTouchEvent
        // checks progressDialog to block edits in the meantime.
        progressDialog.setCancelable(false);
        new Thread(new AutoEraseTask(this, x, y, threshold)).start();
    }

    public void finishAuto(AutoEraseTask task) {
        // A null area means the seed pixel was already transparent. No step is recorded, but the
        // dialog still closes.
        if (task.area != null) {
            int width = workBitmap.getWidth();
            Rect area = task.area;
            int[] before = pixels(workBitmap, area);
            // Only the fill's bounding rectangle is copied from the task's full-size array,
            // starting at index area.top * width + area.left with a row stride of width.
            workBitmap.setPixels(task.pixels, area.top * width + area.left, width, area.left, area.top, area.width(), area.height());
            Step step = new Step(MODE_AUTO, area, before, pixels(workBitmap, area));
            step.seedX = task.seedX;
            step.seedY = task.seedY;
            addStep(step);
            state(2);
        }
        // Setting progressDialog to null here lets touches through again.
        progressDialog.dismiss();
        progressDialog = null;
        invalidate();
    }

    public void addStep(Step step) {
        // A new step first discards every redoable step.
        while (steps.size() > stepCount) {
            steps.remove(steps.size() - 1);
        }
        steps.add(step);
        // Adding a 21st step drops the oldest, so at most 20 undos are possible.
        if (steps.size() > MAX_STEPS) {
            steps.remove(0);
        }
        stepCount = steps.size();
        updateUndoRedo();
    }

    public void updateUndoRedo() {
        if (undoRedoListener != null) {
            undoRedoListener.updateUndo(stepCount > 0, stepCount);
            // The redo count is the number of steps beyond stepCount.
            undoRedoListener.updateRedo(stepCount < steps.size(), steps.size() - stepCount);
        }
    }

    public void updateOverlay() {
        if (shaderView == null) {
            return;
        }
        // The overlay is hidden between touches and follows the touch point during one. Auto and
        // lasso pass radius 0, and only lasso passes its path.
        if (!touching) {
            shaderView.hide();
        } else if (mode == MODE_LASSO) {
            shaderView.update(workBitmap, lastX, lastY, 0, circleBrush, lassoPath);
        } else {
            shaderView.update(workBitmap, lastX, lastY, mode == MODE_AUTO ? 0 : toBitmap(radius), circleBrush, null);
        }
    }

    public void progress(int state) {
        if (actionListener != null) {
            actionListener.showProgress(state);
        }
    }

    public void state(int state) {
        if (actionListener != null) {
            actionListener.setProgress(state);
        }
    }

    /**
     * The stride is the area's width, matching the row layout that pixels() produces.
     */
    public void put(Rect area, int[] pixels) {
        workBitmap.setPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
    }

    public static int[] pixels(Bitmap bitmap, Rect area) {
        int[] pixels = new int[area.width() * area.height()];
        bitmap.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
        return pixels;
    }

    // Bitmap pixels per view pixel; 1 while the view has the bitmap's size (or no size yet).
    public float ratioX() {
        // Returns 1 before the view has a size, so drawing and touches work before layout. With a
        // measured size equal to the bitmap's, the ratio is also 1.
        return getWidth() > 0 ? (float) workBitmap.getWidth() / getWidth() : 1f;
    }

    public float ratioY() {
        return getHeight() > 0 ? (float) workBitmap.getHeight() / getHeight() : 1f;
    }

    // Screen pixels to bitmap pixels: the parent's zoom enlarges the bitmap, so the brush and the
    // offset keep their size on screen.
    public float toBitmap(float screenPixels) {
        // For example, radius 20 at ratio 1 and scale 2 gives a 10-pixel brush in the bitmap,
        // which the zoom shows 20 pixels wide.
        return screenPixels * ratioX() / scale;
    }
}
