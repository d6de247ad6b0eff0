package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.FilterFactory;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

@RunWith(RobolectricTestRunner.class)
public class EnhanceFiltersTest {
    static final int DARK = Color.rgb(60, 90, 120), LIGHT = Color.rgb(200, 160, 110);

    // 8 x 3: a dark left half and a light right half, meeting between x 3 and 4.
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(8, 3, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 8; x++) {
                photo.setPixel(x, y, x < 4 ? DARK : LIGHT);
            }
        }
        return photo;
    }

    // The enhance screen's levels in its order: contrast, brightness, sharpness, saturation,
    // exposure, white balance; run as EnhanceImageTask runs them.
    static Bitmap enhance(Bitmap photo, int... levels) {
        FilterType[] types = {FilterType.CONTRAST, FilterType.BRIGHTNESS, FilterType.SHARPEN,
                FilterType.SATURATION, FilterType.EXPOSURE, FilterType.WHITE_BALANCE};
        GPUImageFilterGroup chain = new GPUImageFilterGroup(null);
        for (int i = 0; i < types.length; i++) {
            GPUImageFilter filter = FilterFactory.create(RuntimeEnvironment.getApplication(), types[i]);
            new FilterApplier(filter).apply(levels[i]);
            chain.addFilter(filter);
        }
        GPUImage gpuImage = new GPUImage(RuntimeEnvironment.getApplication());
        gpuImage.setFilter(chain);
        gpuImage.requestRender();
        return gpuImage.getBitmapWithFilterApplied(photo);
    }

    static int sum(int c) {
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    static int spread(int c) {
        return Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c)))
                - Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c)));
    }

    @Test
    public void levelFiftyLeavesThePhotoAsItWas() {
        Bitmap photo = photo();
        Bitmap result = enhance(photo, 50, 50, 50, 50, 50, 50);
        assertTrue(result != photo);
        assertTrue(result.sameAs(photo));
    }

    @Test
    public void eachLevelChangesThePhotoTheWayItsNameSays() {
        Bitmap photo = photo();
        Bitmap contrast = enhance(photo, 75, 50, 50, 50, 50, 50);
        assertTrue(sum(contrast.getPixel(0, 1)) < sum(DARK));
        assertTrue(Color.red(contrast.getPixel(7, 1)) > Color.red(LIGHT));

        Bitmap brightness = enhance(photo, 50, 75, 50, 50, 50, 50);
        Bitmap exposure = enhance(photo, 50, 50, 50, 50, 75, 50);
        for (Bitmap brighter : new Bitmap[]{brightness, exposure}) {
            assertTrue(Color.green(brighter.getPixel(0, 1)) > Color.green(DARK));
            assertTrue(sum(brighter.getPixel(7, 1)) > sum(LIGHT));
        }

        // Sharper: each side of the edge moves away from the other; away from it nothing changes.
        Bitmap sharp = enhance(photo, 50, 50, 75, 50, 50, 50);
        assertTrue(Color.red(sharp.getPixel(3, 1)) < Color.red(DARK));
        assertTrue(Color.red(sharp.getPixel(4, 1)) > Color.red(LIGHT));
        assertEquals(DARK, sharp.getPixel(0, 1));

        Bitmap greyer = enhance(photo, 50, 50, 50, 25, 50, 50);
        assertTrue(spread(greyer.getPixel(0, 1)) < spread(DARK));
        assertTrue(spread(greyer.getPixel(7, 1)) < spread(LIGHT));

        // Warmer: more red, less blue, the same green.
        int warm = enhance(photo, 50, 50, 50, 50, 50, 75).getPixel(0, 1);
        assertTrue(Color.red(warm) > Color.red(DARK));
        assertTrue(Color.blue(warm) < Color.blue(DARK));
        assertEquals(Color.green(DARK), Color.green(warm));
    }
}
