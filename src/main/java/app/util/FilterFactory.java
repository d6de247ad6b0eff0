/*
 * Maps each FilterType to a new GPUImage filter at the value FilterApplier's range returns for
 * level 50, so a new filter and a seek bar at 50 agree. Contrast and saturation start at 1;
 * brightness, sharpen and exposure at 0; white balance temperature at 5000.
 */
package app.util;

import android.content.Context;

import app.filter.FilterType;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * The GPUImage filter for each enhance adjustment, created at its neutral value (it leaves the
 * photo as it is until FilterApplier sets a level).
 */
public class FilterFactory {

    /**
     * context is not used, and every call returns a new filter.
     */
    public static GPUImageFilter create(Context context, FilterType type) {
        switch (type) {
            case CONTRAST:
                return new GPUImageContrastFilter(1f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0f);
            case SHARPEN:
                return new GPUImageSharpenFilter(0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1f);
            case EXPOSURE:
                return new GPUImageExposureFilter(0f);
            // WHITE_BALANCE reaches this default branch, as would any constant added later.
            default:
                return new GPUImageWhiteBalanceFilter(5000f);
        }
    }
}
