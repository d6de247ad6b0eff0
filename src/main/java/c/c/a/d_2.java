package c.c.a;

import android.view.View;

public class d_2 implements View.OnClickListener {

    public final e_2 a;

    public d_2(final e_2 camera) {
        this.a = camera;
    }

    @Override
    public void onClick(final View v) {
        // Every click is forwarded, whichever view was clicked.
        e_2.c(a);
    }
}
