package app.ads;

import android.graphics.drawable.Drawable;

/**
 * How a TemplateView looks: the background drawn behind the ad. A null background leaves the
 * template's own.
 */
public class TemplateStyle {
    public Drawable backgroundDrawable;
}
