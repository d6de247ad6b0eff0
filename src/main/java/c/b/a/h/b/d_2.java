package c.b.a.h.b;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

public class d_2 extends ImageViewTarget<GlideDrawable> {

    public GlideDrawable f;
    public int e = -1;
    public d_2(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        GlideDrawable result = resource;
        // When result.isAnimated() is true the square check and wrapping are skipped.
        if (!result.isAnimated()) {
            // When both the view and the drawable are close to square, wrap the drawable so it is sized to the view's width
            float width = (float) ((ImageView) view).getWidth() / ((ImageView) view).getHeight();
            float drawableWidth = (float) result.getIntrinsicWidth() / result.getIntrinsicHeight();
            // A 0.05 tolerance accepts ratios from 0.95 to 1.05; a 100x104 view gives about 0.96
            // and passes.
            if (Math.abs(width - 1.0f) <= 0.05f && Math.abs(drawableWidth - 1.0f) <= 0.05f) {
                result = new SquaringDrawable(result, ((ImageView) view).getWidth());
            }
        }
        // The drawable is set directly unless a non-null transition returns true.
        if (transition == null || !transition.animate(result, this)) {
            setResource(result);
        }
        // Kept so onStop() and onStart() can stop and restart it; both do nothing until a resource arrives.
        this.f = result;
        result.setLoopCount(e);
        result.start();
    }

    @Override
    public void setResource(GlideDrawable resource) {
        GlideDrawable drawable = resource;
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override public void onStop() {
        if (f != null) {
            f.stop();
        }
    }

    @Override public void onStart() {
        if (f != null) {
            f.start();
        }
    }
}
