/*
 * Checks two ImageUtils paths. combineBitmaps uses the cut-out purely as an alpha mask over the
 * image, and a 50 x 1 strip lets each x position be its own case. getPath copies a picked content
 * uri's stream to a file and returns file uris' paths unchanged. decodeBitmap then reads that file
 * with power-of-two sampling chosen from maxSide.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void combineKeepsTheImageWhereTheCutOutIsOpaque() {
        Bitmap image = Bitmap.createBitmap(50, 1, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        image.setPixel(45, 0, Color.GREEN);
        image.setPixel(48, 0, Color.TRANSPARENT);
        Bitmap cutOut = Bitmap.createBitmap(50, 1, Bitmap.Config.ARGB_8888);
        // Bands run x 0 to 9, 10 to 19, 20 to 39 and 40 to 49; pixels 45 and 48 both sit under the
        // opaque white band, so only the image decides their colour.
        for (int x = 0; x < 50; x++) {
            // opaque blue, half-transparent blue, transparent, opaque white
            cutOut.setPixel(x, 0, x < 10 ? Color.BLUE : x < 20 ? Color.argb(128, 0, 0, 255) : x < 40 ? Color.TRANSPARENT : Color.WHITE);
        }
        Bitmap result = ImageUtils.combineBitmaps(image, cutOut);
        assertEquals(50, result.getWidth());
        // the cut-out's colour never shows: only its alpha counts
        assertEquals(Color.RED, result.getPixel(5, 0));
        int half = result.getPixel(15, 0);
        // Alpha is allowed 2 either side of 128 for blend rounding; blue 0 shows none of the
        // cut-out's blue came through.
        assertEquals(128, Color.alpha(half), 2);
        assertEquals(0, Color.blue(half));
        // x 30 is under the transparent band, so the red there is removed entirely.
        assertEquals(0, Color.alpha(result.getPixel(30, 0)));
        assertEquals(Color.GREEN, result.getPixel(45, 0));
        // where the image itself is transparent it stays so
        assertEquals(0, Color.alpha(result.getPixel(48, 0)));
    }

    @Test
    public void pickedContentUriIsCopiedAndDecodedSampled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A provider with no _data column: the stream is copied to a file.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Robolectric's content resolver shadow serves these bytes when the uri is opened.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        String path = ImageUtils.getPath(uri, app);
        // The file must hold exactly the PNG bytes: copied as they are, not decoded and
        // re-encoded.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(Paths.get(path)));
        // A file uri's path is returned as it is, with no copy.
        assertEquals("/sdcard/a.jpg", ImageUtils.getPath(Uri.parse("file:///sdcard/a.jpg"), app));

        // Sampled by powers of two while the larger side stays >= maxSide.
        assertEquals(100, ImageUtils.decodeBitmap(path, 100).getWidth());
        assertEquals(200, ImageUtils.decodeBitmap(path, 101).getWidth());
        assertEquals(400, ImageUtils.decodeBitmap(path, 400).getWidth());
        // PrintPhotoActivity passes 0 when the bounds could not be read: no sampling.
        assertEquals(400, ImageUtils.decodeBitmap(path, 0).getWidth());
    }
}
