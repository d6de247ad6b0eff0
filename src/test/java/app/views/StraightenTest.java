/*
 * Checks that StraightenProcessor rotates a photo about its centre and enlarges it just enough
 * that the frame stays fully covered, and that StraightenView draws the result fitted. The photo's
 * blue ring marks its own edge, so a corner of the rotated output that is near blue reached that
 * edge. Every other pixel has a position-dependent colour, so where the output samples can be
 * compared with the source.
 */
package app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StraightenTest {
    static final int RING = Color.BLUE;

    // 120 x 80: a gradient inside a 4 px blue ring along the edges.
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 120; x++) {
                // The ring covers x 0 to 3 and 116 to 119, and y 0 to 3 and 76 to 79.
                boolean ring = x < 4 || y < 4 || x >= 116 || y >= 76;
                // Red runs 40 to 159 and green 60 to 218, both within a byte, and each changes
                // with position.
                photo.setPixel(x, y, ring ? RING : Color.rgb(40 + x, 60 + 2 * y, 0));
            }
        }
        return photo;
    }

    static boolean near(int expected, int actual, int tolerance) {
        // Each of red, green and blue is compared on its own; alpha is ignored.
        return Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
    }

    @Test
    public void straightenedPhotoKeepsItsSizeAndShowsNoEmptyCorner() {
        Bitmap photo = photo();
        StraightenProcessor processor = new StraightenProcessor(photo);
        processor.setAngle(0);
        // sameAs requires identical pixels, so angle 0 must apply no visible scaling or
        // resampling.
        assertTrue(processor.getStraightenedBitmap().sameAs(photo));

        // Turned the other way (the sign must not matter), by an angle whose sine and cosine differ.
        processor.setAngle(-30);
        Bitmap turned = processor.getStraightenedBitmap();
        assertEquals(120, turned.getWidth());
        assertEquals(80, turned.getHeight());
        int[] corners = {turned.getPixel(0, 0), turned.getPixel(119, 0), turned.getPixel(0, 79), turned.getPixel(119, 79)};
        int onRing = 0;
        for (int corner : corners) {
            // Opaque corners show that the enlarged rotation covers the whole frame.
            assertEquals(255, Color.alpha(corner));
            if (near(RING, corner, 40)) {
                onRing++;
            }
        }
        // Enlarged just enough: two opposite corners reach the photo's own edge, none past it.
        assertEquals(2, onRing);
        // Turned about the centre, and the top edge's middle now shows the inside of the photo.
        assertTrue(near(photo.getPixel(60, 40), turned.getPixel(60, 40), 6));
        // At angle 0 the top middle is ring; after turning and enlarging it must not be.
        assertTrue(!near(RING, turned.getPixel(60, 0), 40));

        // The view draws it fitted (twice the size, from y 40 to 200 in a 240 x 240 view) and
        // nothing around it.
        StraightenView view = new StraightenView(RuntimeEnvironment.getApplication(), null);
        view.setProcessor(processor);
        // 120 x 80 in 240 x 240 scales by 2 to 240 x 160, with its top at (240 - 160) / 2 = 40.
        view.layout(0, 0, 240, 240);
        Bitmap screen = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        assertTrue(near(turned.getPixel(60, 40), screen.getPixel(120, 120), 6));
        // View (60, 80) is photo (60 / 2, (80 - 40) / 2) = (30, 20); off centre the gradient is
        // steeper per view pixel, hence tolerance 12.
        assertTrue(near(turned.getPixel(30, 20), screen.getPixel(60, 80), 12));
        assertEquals(0, Color.alpha(screen.getPixel(120, 20)));
        // (1, 41) sits just inside the drawn photo's top left corner.
        assertEquals(255, Color.alpha(screen.getPixel(1, 41)));
    }
}
