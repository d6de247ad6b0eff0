/*
 * A mutable holder with one public field that callers set directly.
 */
package app.ads;

import android.graphics.drawable.Drawable;

/**
 * How a TemplateView looks: the background drawn behind the ad.
 */
public class TemplateStyle {
    public Drawable backgroundDrawable;
}
