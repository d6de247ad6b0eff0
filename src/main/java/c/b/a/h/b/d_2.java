package c.b.a.h.b;

import android.widget.ImageView;

import c.b.a.d.d.b.b_2;
import c.b.a.h.a.c_2;

public class d_2 extends e_2 {

    public b_2 f;
    public int e = -1;
    public d_2(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void a(Object resource, c_2 transition) {
        b_2 result = (b_2) resource;
        // When result.a() is true the square check and wrapping are skipped.
        if (!result.a()) {
            // When both the view and the drawable are close to square, wrap the drawable so it is sized to the view's width
            float width = (float) ((ImageView) c_4).getWidth() / ((ImageView) c_4).getHeight();
            float drawableWidth = (float) result.getIntrinsicWidth() / result.getIntrinsicHeight();
            // A 0.05 tolerance accepts ratios from 0.95 to 1.05; a 100x104 view gives about 0.96
            // and passes.
            if (Math.abs(width - 1.0f) <= 0.05f && Math.abs(drawableWidth - 1.0f) <= 0.05f) {
                result = new i(new i.a_2(result.getConstantState(), ((ImageView) c_4).getWidth()), result, null);
            }
        }
        // The drawable is set directly unless a non-null transition returns true.
        if (transition == null || !transition.a(result, this)) {
            a((Object) result);
        }
        // Kept so m() and n() can stop and restart it; both do nothing until a resource arrives.
        this.f = result;
        result.a(e);
        result.start();
    }

    @Override
    public void a(Object resource) {
        b_2 drawable = (b_2) resource;
        ((ImageView) c_4).setImageDrawable(drawable);
    }

    @Override public void m() {
        if (f != null) {
            f.stop();
        }
    }

    @Override public void n() {
        if (f != null) {
            f.start();
        }
    }
}
