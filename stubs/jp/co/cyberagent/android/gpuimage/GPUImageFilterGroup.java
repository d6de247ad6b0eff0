// Stand-in for the GPUImage library for Android, 1.x (jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup),
// which chains OpenGL ES filters through frame buffers; no machine here has OpenGL ES. Here each
// filter runs on the CPU over the output of the one before, in the order they were added.
package jp.co.cyberagent.android.gpuimage;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        if (filters != null) {
            // This copies the list, whereas the library keeps the given list itself.
            this.filters.addAll(filters);
        }
    }

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    @Override
    void filterPixels(int[] pixels, int width, int height) {
        for (GPUImageFilter filter : filters) {
            filter.filterPixels(pixels, width, height);
        }
    }
}
