/*
 * Wraps one GPUImage filter and turns a 0..100 level into that filter's parameter through range.
 * range is a piecewise linear map whose two halves can have different slopes. apply picks the
 * setter by the filter's runtime class, and leaves a filter of any other class untouched.
 */
package app.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Sets a filter's own parameter from a seek bar level 0..100. Level 50 is the filter's neutral
 * value (the enhance screen starts every level there); 0 and 100 are the ends of a range that
 * still looks like a photo.
 */
public class FilterApplier {
    public final GPUImageFilter filter;

    public FilterApplier(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void apply(int level) {
        if (filter instanceof GPUImageContrastFilter) {
            ((GPUImageContrastFilter) filter).setContrast(range(level, 0.5f, 1f, 1.5f));
        } else if (filter instanceof GPUImageBrightnessFilter) {
            ((GPUImageBrightnessFilter) filter).setBrightness(range(level, -0.3f, 0f, 0.3f));
        } else if (filter instanceof GPUImageSharpenFilter) {
            // Below zero the filter blurs; past -0.25 it would ring instead, so the low end stops short.
            ((GPUImageSharpenFilter) filter).setSharpness(range(level, -0.2f, 0f, 1f));
        } else if (filter instanceof GPUImageSaturationFilter) {
            ((GPUImageSaturationFilter) filter).setSaturation(range(level, 0f, 1f, 2f));
        } else if (filter instanceof GPUImageExposureFilter) {
            ((GPUImageExposureFilter) filter).setExposure(range(level, -1f, 0f, 1f));
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(level, 3500f, 5000f, 6500f));
        }
    }

    /** Level 0..50 runs from low to neutral, 50..100 from neutral to high. */
    private static float range(int level, float low, float neutral, float high) {
        // Example for sharpen (-0.2, 0, 1): level 25 gives -0.2 + 0.2 * 25 / 50 = -0.1, and level
        // 75 gives 0 + 1 * 25 / 50 = 0.5. Levels outside 0..100 extrapolate past low and high.
        if (level < 50) {
            return low + (neutral - low) * level / 50f;
        }
        return neutral + (high - neutral) * (level - 50) / 50f;
    }
}
