/*
 * Draws a StraightenProcessor's output fitted and centred in the view and clipped to the fitted
 * photo rectangle; nothing is drawn until a processor is set.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the straighten screen's photo as its StraightenProcessor turns it, fitted inside the view
 * and centred. Redrawn by the seek listener with postInvalidate.
 */
public class StraightenView extends View {
    public StraightenProcessor processor;

    public StraightenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProcessor(StraightenProcessor processor) {
        this.processor = processor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (processor == null) {
            return;
        }
        // Fit scale example: a 400 x 300 photo in a 1080 x 1500 view takes min(2.7, 5) = 2.7,
        // giving 1080 x 810, offset 345 down.
        float scale = Math.min((float) getWidth() / processor.photo.getWidth(),
                (float) getHeight() / processor.photo.getHeight());
        float width = processor.photo.getWidth() * scale;
        float height = processor.photo.getHeight() * scale;
        // save and restore keep the translate and clip from reaching later drawing on this canvas.
        canvas.save();
        canvas.translate((getWidth() - width) / 2, (getHeight() - height) / 2);
        // Nothing outside the photo's own rectangle: the enlarged corners are cut off, as in the result.
        canvas.clipRect(0, 0, width, height);
        processor.draw(canvas, width, height);
        canvas.restore();
    }
}
