/*
 * Renders a photo rotated by a whole-degree angle about its centre and zoomed so the rotated image
 * still fills the photo's rectangle. setAngle only stores the angle. Nothing is redrawn until draw
 * or getStraightenedBitmap runs, and both read photo and angle at that moment. draw maps the photo
 * into any target area of the same aspect, so the on-screen view and the full-size result share
 * one transform.
 */
package app.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Turns the photo by the straighten angle about its centre and enlarges it just enough that the
 * turned photo still covers its own rectangle, so no empty corner shows.
 */
public class StraightenProcessor {
    public final Bitmap photo;
    /**
     * Degrees of any sign or size: draw takes the absolute sine and cosine, so -10 and 10 get the
     * same zoom.
     */
    public int angle;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public StraightenProcessor(Bitmap photo) {
        this.photo = photo;
    }

    public void setAngle(int degrees) {
        this.angle = degrees;
    }

    /** The straightened photo at the photo's own size. */
    public Bitmap getStraightenedBitmap() {
        // Same size as the photo, so the zoomed corners fall outside the bitmap and are dropped.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(result), photo.getWidth(), photo.getHeight());
        return result;
    }

    /** Draws the straightened photo into the canvas area (0, 0, width, height), of the photo's aspect. */
    public void draw(Canvas canvas, float width, float height) {
        float w = photo.getWidth();
        float h = photo.getHeight();
        double radians = Math.toRadians(angle);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        // The rectangle turned back by the angle must fit inside the enlarged photo: its half
        // extents w/2*cos + h/2*sin and w/2*sin + h/2*cos against the photo's scale*w/2, scale*h/2.
        float zoom = Math.max(cos + sin * h / w, cos + sin * w / h);
        // The order matters: centre the photo on the origin, scale it to the target, rotate about
        // that origin, then move it to the target's centre.
        Matrix matrix = new Matrix();
        matrix.postTranslate(-w / 2, -h / 2);
        matrix.postScale(zoom * width / w, zoom * height / h);
        matrix.postRotate(angle);
        matrix.postTranslate(width / 2, height / 2);
        canvas.drawBitmap(photo, matrix, paint);
    }
}
