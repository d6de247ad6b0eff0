/*
 * Shows a bitmap scaled to fit and centred in the view, with a crop rectangle kept in bitmap
 * coordinates. Setting the bitmap or an aspect rebuilds the rectangle through resetFrame. Touches
 * are mapped back through scale and offset into bitmap coordinates. ACTION_DOWN chooses between a
 * corner drag and a move, and ACTION_MOVE applies resizeFrame or moveFrame relative to the state
 * saved at the down event. onDraw maps the rectangle forward to screen coordinates to shade around
 * it and draw its handles and label, and getCroppedImage cuts it from the bitmap.
 */
package app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop screen's photo, fitted inside the view, with a crop frame of a fixed aspect on it.
 * Dragging inside the frame moves it, dragging a corner resizes it keeping the aspect; the frame
 * never leaves the photo. The frame is kept in the photo's own pixels, so the crop is cut from the
 * full-resolution bitmap whatever the view's size.
 */
public class CropImageView extends View {
    /**
     * The drag state, chosen at ACTION_DOWN and held until the finger lifts or the gesture is
     * cancelled.
     */
    static final int NONE = 0, MOVE = 1, CORNER = 2;

    public Bitmap bitmap;
    // Frame aspect aspectX:aspectY; 0 until a size is chosen, meaning the photo's own aspect.
    public float aspectX, aspectY;
    // Share of the largest frame of the aspect that fits the photo, used when the frame is reset.
    public int percent = 70;
    public String label = "";
    public final RectF cropRect = new RectF();

    public int dragMode = NONE;
    /**
     * The touch-down point in bitmap pixels. Moves are measured from it rather than from the
     * previous event, so a frame stopped at an edge follows the finger again as soon as the finger
     * turns back.
     */
    public float downX, downY;
    /**
     * The frame as it was at touch down; moveFrame offsets this, not the current frame.
     */
    public final RectF downRect = new RectF();
    // While a corner is dragged: the opposite corner, which stays, and the side the dragged one is on.
    public float fixedX, fixedY, signX, signY;

    public final float density;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint shadePaint = new Paint();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The sizes below are dp multiplied by density, so the frame, handles and label keep their
        // on-screen size across screens.
        density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(16 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    /**
     * Keeps percent from the last setCropSize and clears the label. A 0 on either side makes
     * ratio() fall back to the photo's aspect.
     */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        label = "";
        resetFrame();
    }

    /** A frame of width:height, percent of the largest such frame that fits, with the label in it. */
    public void setCropSize(int width, int height, int percent, String label) {
        aspectX = width;
        aspectY = height;
        this.percent = percent;
        this.label = label;
        resetFrame();
    }

    /** The part of the photo under the frame, at the photo's full resolution. */
    public Bitmap getCroppedImage() {
        // Each edge is rounded separately and the size is taken from the rounded edges, so the cut
        // matches them. Every frame setter keeps the frame within the photo, so the rounded
        // rectangle stays inside the bitmap.
        int left = Math.round(cropRect.left);
        int top = Math.round(cropRect.top);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.round(cropRect.right) - left, Math.round(cropRect.bottom) - top);
    }

    float ratio() {
        if (aspectX > 0 && aspectY > 0) {
            return aspectX / aspectY;
        }
        // With no aspect set, the frame takes the photo's own shape.
        return (float) bitmap.getWidth() / bitmap.getHeight();
    }

    /** Centres a frame of the aspect on the photo, sized to percent of the largest that fits. */
    void resetFrame() {
        // A size may be chosen before the photo is set; the frame is made when the photo comes.
        if (bitmap == null) {
            return;
        }
        float r = ratio();
        float w = bitmap.getWidth();
        // The full photo width is tried first, and full height is used when that is too tall. A
        // 3000 x 2000 photo at 7:9 gives h = 3857, so h becomes 2000 and w becomes 1556. At 70%
        // the frame is about 1089 x 1400, placed at (956, 300).
        float h = w / r;
        if (h > bitmap.getHeight()) {
            h = bitmap.getHeight();
            w = h * r;
        }
        w = w * percent / 100f;
        h = h * percent / 100f;
        float left = (bitmap.getWidth() - w) / 2;
        float top = (bitmap.getHeight() - h) / 2;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    // The photo is drawn at this scale, from (offsetX(), offsetY()) in the view.
    float scale() {
        // Takes the smaller of the two ratios so the whole photo shows. A 3000 x 2000 photo in a
        // 1080 x 1500 view gets 0.36 and is drawn 1080 x 720 from offset (0, 390).
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2;
    }

    float offsetY() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        float x = offsetX(), y = offsetY();
        // The photo's rectangle on screen. The frame below is mapped with the same scale and
        // offset, so the two stay aligned at any view size.
        RectF photo = new RectF(x, y, x + bitmap.getWidth() * scale, y + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, photo, bitmapPaint);
        RectF frame = new RectF(x + cropRect.left * scale, y + cropRect.top * scale,
                x + cropRect.right * scale, y + cropRect.bottom * scale);
        // Shade the photo around the frame, so what will be cut off shows.
        canvas.drawRect(photo.left, photo.top, photo.right, frame.top, shadePaint);
        canvas.drawRect(photo.left, frame.bottom, photo.right, photo.bottom, shadePaint);
        // The top and bottom bands span the photo's full width and the side bands only the frame's
        // height, so no area is shaded twice.
        canvas.drawRect(photo.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, photo.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
        float handle = 6 * density;
        canvas.drawCircle(frame.left, frame.top, handle, handlePaint);
        canvas.drawCircle(frame.right, frame.top, handle, handlePaint);
        canvas.drawCircle(frame.left, frame.bottom, handle, handlePaint);
        canvas.drawCircle(frame.right, frame.bottom, handle, handlePaint);
        if (label.length() > 0) {
            // The text is centred vertically by moving the baseline down by half of ascent plus
            // descent, since ascent is negative, rather than using centerY as the baseline.
            canvas.drawText(label, frame.centerX(), frame.centerY() - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = scale();
        // The touch in the photo's pixels.
        float x = (event.getX() - offsetX()) / scale;
        float y = (event.getY() - offsetY()) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downRect.set(cropRect);
                // The nearest corner is grabbed within 24dp of it; the opposite corner stays put.
                float reach = 24 * density / scale;
                // The nearer vertical edge and the nearer horizontal edge are picked separately,
                // giving the closest corner. reach is in bitmap pixels, 24dp divided by the
                // display scale, so the grab area keeps its screen size.
                boolean right = Math.abs(x - cropRect.right) < Math.abs(x - cropRect.left);
                boolean bottom = Math.abs(y - cropRect.bottom) < Math.abs(y - cropRect.top);
                if (Math.abs(x - (right ? cropRect.right : cropRect.left)) <= reach
                        && Math.abs(y - (bottom ? cropRect.bottom : cropRect.top)) <= reach) {
                    dragMode = CORNER;
                    // signX and signY are +1 toward right or bottom and -1 toward left or top, so
                    // resizeFrame can measure the drag outward from the fixed corner in any
                    // direction.
                    fixedX = right ? cropRect.left : cropRect.right;
                    fixedY = bottom ? cropRect.top : cropRect.bottom;
                    signX = right ? 1 : -1;
                    signY = bottom ? 1 : -1;
                } else {
                    dragMode = cropRect.contains(x, y) ? MOVE : NONE;
                }
                // Returning false for a touch outside the frame declines the gesture, so no later
                // events of it reach this view.
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    moveFrame(x - downX, y - downY);
                } else if (dragMode == CORNER) {
                    resizeFrame(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
        }
        return false;
    }

    /** The frame where it was at the touch down, shifted by (dx, dy) but kept on the photo. */
    void moveFrame(float dx, float dy) {
        // Each axis is clamped to the range from 0 to the photo size minus the frame size, so the
        // frame stops at the edge and keeps its size.
        float left = Math.max(0, Math.min(bitmap.getWidth() - downRect.width(), downRect.left + dx));
        float top = Math.max(0, Math.min(bitmap.getHeight() - downRect.height(), downRect.top + dy));
        cropRect.set(left, top, left + downRect.width(), top + downRect.height());
    }

    /** The frame from the fixed corner to the dragged one at (x, y), of the aspect and on the photo. */
    void resizeFrame(float x, float y) {
        float r = ratio();
        // The larger of the horizontal drag and the vertical drag times the aspect sets the width,
        // so pulling along either axis grows the frame. A drag past the fixed corner gives a
        // negative width, which the clamp below lifts to the minimum.
        float width = Math.max((x - fixedX) * signX, (y - fixedY) * signY * r);
        // The room the photo leaves beyond the fixed corner on the dragged side.
        float roomX = signX > 0 ? bitmap.getWidth() - fixedX : fixedX;
        float roomY = signY > 0 ? bitmap.getHeight() - fixedY : fixedY;
        // The widest frame whose height also fits: with r = 0.75 and room of 500 x 400, it is
        // min(500, 300) = 300.
        float maxWidth = Math.min(roomX, roomY * r);
        // Never smaller than two handles across, so the corners can still be told apart and grabbed.
        float minSide = 2 * 12 * density / scale();
        // For r above 1 the width is minSide * r so the height stays at minSide, and for r below 1
        // the width is minSide. Either way the shorter side is minSide. It is capped at maxWidth
        // because near an edge there may be less room.
        float minWidth = Math.min(maxWidth, Math.max(minSide, minSide * r));
        width = Math.max(minWidth, Math.min(maxWidth, width));
        float height = width / r;
        float otherX = fixedX + signX * width;
        float otherY = fixedY + signY * height;
        // min and max turn the fixed corner and the moved one into left, top, right and bottom,
        // whichever way the drag went.
        cropRect.set(Math.min(fixedX, otherX), Math.min(fixedY, otherY), Math.max(fixedX, otherX), Math.max(fixedY, otherY));
    }
}
