/*
 * Exercises CropImageView through its public calls and real touch events on a laid-out view. The
 * photo encodes each pixel's position in its red and green channels, so assertCrop can tell a
 * crop's origin from its first and last pixel. The photo is fitted at twice its size starting at
 * view x 50, so a view delta of 2 is one photo pixel, and every expected frame below is traced
 * from that.
 */
package app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    // A 200 x 240 photo whose pixel at (x, y) has red x and green y, so a crop tells where it came from.
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 200; x++) {
                // Both coordinates fit a channel: x reaches 199 and y reaches 239.
                photo.setPixel(x, y, Color.rgb(x, y, 0));
            }
        }
        return photo;
    }

    // Shown at twice its size in a 500 x 480 view: from view x 50 to 450, y 0 to 480.
    static CropImageView view(Bitmap photo) {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 500, 480);
        view.setImageBitmap(photo);
        return view;
    }

    static void drag(CropImageView view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // One move carries the whole displacement, so only the frame's final position is checked.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    // The crop's size and where its top-left pixel was on the photo.
    static void assertCrop(Bitmap crop, int width, int height, int left, int top) {
        assertEquals(width, crop.getWidth());
        assertEquals(height, crop.getHeight());
        assertEquals(Color.rgb(left, top, 0), crop.getPixel(0, 0));
        // The far corner too must match, which proves the crop is neither scaled nor shifted.
        assertEquals(Color.rgb(left + width - 1, top + height - 1, 0), crop.getPixel(width - 1, height - 1));
    }

    @Test
    public void cropReturnsTheFramedRegionWithTheAskedAspect() {
        CropImageView view = view(photo());
        // A custom 35 x 45 size (CropSizeClickListener): 70% of the full-height frame 186.7 x 240, centred.
        view.setCropSize(35, 45, 70, "");
        Bitmap crop = view.getCroppedImage();
        // 70% of 240 is 168 and of 186.7 is 130.7, cut to 130; centred, left is (200 - 130.7) / 2
        // ≈ 35 and top is (240 - 168) / 2 = 36.
        assertCrop(crop, 130, 168, 35, 36);
        assertEquals(35 / 45f, crop.getWidth() / (float) crop.getHeight(), 0.01f);
        // Drawn fitted: the frame's centre shows photo (100, 120); below the frame photo (100, 230)
        // is shaded; beside the photo nothing is drawn.
        Bitmap screen = Bitmap.createBitmap(500, 480, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // View (250, 240) is photo ((250 - 50) / 2, 240 / 2) = (100, 120); each channel is allowed
        // 1 for filtering.
        assertEquals(100, Color.red(screen.getPixel(250, 240)), 1);
        assertEquals(120, Color.green(screen.getPixel(250, 240)), 1);
        // Green 230 halved is 115, so anything darker means the shade removes more than half.
        assertTrue(Color.green(screen.getPixel(250, 460)) < 230 / 2);
        assertEquals(0, Color.alpha(screen.getPixel(20, 240)));

        // A country size's aspect (SizeSelectListener): square, 70% of the full width.
        view.setAspectRatio(1, 1);
        // Width 200 fits within height 240, so 70% of 200 is 140, at ((200 - 140) / 2, (240 - 140)
        // / 2) = (30, 50).
        assertCrop(view.getCroppedImage(), 140, 140, 30, 50);
    }

    @Test
    public void dragsMoveAndResizeTheFrameButNeverOffThePhoto() {
        CropImageView view = view(photo());
        view.setAspectRatio(3, 4);
        // 126 x 168 at (37, 36); its centre is at view (250, 240).
        assertCrop(view.getCroppedImage(), 126, 168, 37, 36);

        drag(view, 250, 240, 310, 280);
        // A view delta of (60, 40) is photo (30, 20): 37 + 30 = 67 and 36 + 20 = 56.
        assertCrop(view.getCroppedImage(), 126, 168, 67, 56);
        // Far past the top right corner: the frame stops at the photo's edges.
        drag(view, 310, 280, 2310, -1720);
        // Photo delta (1000, -1000) is clamped: left can go to at most 200 - 126 = 74, and top to
        // no less than 0.
        assertCrop(view.getCroppedImage(), 126, 168, 74, 0);

        // The bottom left corner (photo 74, 168) pulled far out: the largest 3:4 frame from the
        // top right corner that stays on the photo.
        drag(view, 198, 336, -1000, 2000);
        // View (198, 336) is photo ((198 - 50) / 2, 336 / 2) = (74, 168). With the top right
        // corner fixed at (200, 0), height can reach 240 and width 180, so left is 20.
        assertCrop(view.getCroppedImage(), 180, 240, 20, 0);
        // Pulled in to photo (110, 120): still 3:4.
        drag(view, 90, 480, 270, 240);
        // Bottom left is now photo (20, 240), which is view (90, 480); view (270, 240) is photo
        // (110, 120), giving 90 x 120 from the fixed corner (200, 0).
        assertCrop(view.getCroppedImage(), 90, 120, 110, 0);

        // A touch outside the frame does not move it.
        drag(view, 60, 400, 300, 100);
        assertCrop(view.getCroppedImage(), 90, 120, 110, 0);
    }
}
