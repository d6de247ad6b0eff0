package c.c.a;

import android.view.View;
import android.view.ViewTreeObserver;

import com.desmond.squarecamera.ImageParameters;

/**
 * Records the width and height of e_2.b(host) into e_2.a(host), then derives equal offsets from
 * them.
 */
public class a_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View a;
    public final View b;
    public final e_2 c_4;

    public a_2(final e_2 host, final View anchorView, final View targetView) {
        this.c_4 = host;
        this.a = anchorView;
        this.b = targetView;
    }

    @Override
    public void onGlobalLayout() {
        final ImageParameters params = e_2.a(c_4);
        params.g = e_2.b(c_4).getWidth();
        // For a view 1080 wide and 1920 high, both offsets come out as 420.
        params.f = e_2.b(c_4).getHeight();

        // Both offsets are half the difference between the two measured sizes
        e_2.a(c_4).d = e_2.a(c_4).e = Math.abs(e_2.a(c_4).f - e_2.a(c_4).g) / 2;

        e_2.a(c_4, a, b);
        // Removed on the first callback, so the sizes are taken only once per registration.
        e_2.b(c_4).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

}
