/*
 * Each constant maps to one filter in FilterFactory.create; WHITE_BALANCE takes its default
 * branch.
 */
package app.filter;

/**
 * The six adjustments of the enhance screen, one GPUImage filter each (see FilterFactory).
 */
public enum FilterType {
    CONTRAST, BRIGHTNESS, SHARPEN, SATURATION, EXPOSURE, WHITE_BALANCE
}
