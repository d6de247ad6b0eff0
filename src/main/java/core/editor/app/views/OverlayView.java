/*
 * Draws the magnifier as a circle in the view's top left, or its top right when the touch is in
 * the image's top-left quarter. update stores the image, the touch point, the brush radius and
 * shape and the lasso path, then invalidates; hide clears the image and path so onDraw returns
 * early. onDraw clips to the circle and fills it grey. It then maps the image so the touch point
 * lands at the center at ZOOM times and draws the faded original when one is set, the image, the
 * outline and a cross. The white ring is drawn last, outside the clip.
 */
package core.editor.app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.belvavik.passportsizephoto.activity.EraserActivity;

/**
 * The loupe over the editing area: while a finger edits, it shows the photo around the point the
 * brush acts on, magnified, with the brush or the lasso path on it, so the finger does not hide
 * what is being cut. EraserView tells it where the touch is and hides it when the finger lifts.
 */
public class OverlayView extends View {

    /**
     * Magnification of the loupe; line widths are divided by it so strokes keep their on-screen
     * width.
     */
    public static final float ZOOM = 2f;

    public Bitmap image;
    // In the image's pixels.
    public float touchX;
    public float touchY;
    public float radius;
    public boolean circle;
    public Path path;
    public final Paint backPaint = new Paint();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Paints EraserActivity.overlayShader, the photo as imported, faded under the edited image, so
    // what erasing took away still shows in the loupe.
    public final Paint originalPaint = new Paint();

    public OverlayView(Context context) {
        super(context);
        backPaint.setColor(Color.LTGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(4f);
        originalPaint.setAlpha(96);
    }

    /**
     * Shows the loupe at (x, y) of image; path is the lasso being drawn, or null for a brush of
     * the given radius (0 shows only the aim).
     */
    public void update(Bitmap image, float x, float y, float radius, boolean circle, Path path) {
        this.image = image;
        this.touchX = x;
        this.touchY = y;
        this.radius = radius;
        this.circle = circle;
        this.path = path;
        invalidate();
    }

    public void hide() {
        this.image = null;
        this.path = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0) {
            return;
        }
        // The loupe is a third of the shorter side: on a 1080 by 1920 view, size is 360 and half
        // is 180, so the center sits 188 px from the top and from the left or right edge.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float half = size / 2f;
        // Top left, unless the touch is in the image's top left quarter, where the loupe would sit
        // under the finger.
        float cx = 8 + half;
        if (touchX < image.getWidth() / 2f && touchY < image.getHeight() / 2f) {
            cx = getWidth() - 8 - half;
        }
        float cy = 8 + half;

        Path clip = new Path();
        clip.addCircle(cx, cy, half, Path.Direction.CW);
        // Saved before clipping and transforming so restore brings the plain canvas back for the
        // ring.
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawPaint(backPaint);
        // Applied to a point in reverse order: the touch moves to the origin, is enlarged by ZOOM,
        // then moves to the center; image point (touchX + 10, touchY) lands 20 px right of cx.
        canvas.translate(cx, cy);
        canvas.scale(ZOOM, ZOOM);
        canvas.translate(-touchX, -touchY);
        if (EraserActivity.overlayShader != null) {
            originalPaint.setShader(EraserActivity.overlayShader);
            canvas.drawRect(0, 0, image.getWidth(), image.getHeight(), originalPaint);
        }
        canvas.drawBitmap(image, 0, 0, null);
        // The canvas is scaled, so 2 / ZOOM = 1 image unit shows as 2 px on screen.
        linePaint.setStrokeWidth(2f / ZOOM);
        if (path != null) {
            canvas.drawPath(path, linePaint);
        } else if (radius > 0) {
            if (circle) {
                canvas.drawCircle(touchX, touchY, radius, linePaint);
            } else {
                canvas.drawRect(touchX - radius, touchY - radius, touchX + radius, touchY + radius, linePaint);
            }
        }
        // The aim: where the step acts.
        canvas.drawLine(touchX - 6, touchY, touchX + 6, touchY, linePaint);
        canvas.drawLine(touchX, touchY - 6, touchX, touchY + 6, linePaint);
        canvas.restore();
        // Drawn after restore, in view coordinates and unclipped, so the whole 4 px stroke shows
        // on both sides of the circle's edge.
        canvas.drawCircle(cx, cy, half, framePaint);
    }
}
