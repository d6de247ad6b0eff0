package c.c.a;

import android.view.View;

public class f implements View.OnClickListener {
    public final g a;

    public f(final g cameraControlView) {
        this.a = cameraControlView;
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to g.a; the clicked view is not used.
        g.a(a);
    }

}
