/*
 * Applies a prepared button state to one image view and its label: the background resource, the
 * enabled flag and a number shown as text. The values are captured when the object is built, so
 * the runnable can be posted and run later.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class ViewUpdateRunnable implements Runnable {

    public final ImageView view;
    public final int backgroundRes;
    public final boolean enabled;
    public final TextView label;
    public final int value;

    public ViewUpdateRunnable(EraserActivity activity, ImageView imageView, int backgroundRes, boolean enabled, TextView textView, int value) {
        this.view = imageView;
        this.backgroundRes = backgroundRes;
        this.enabled = enabled;
        this.label = textView;
        this.value = value;
    }

    @Override
    public void run() {
        this.view.setBackgroundResource(this.backgroundRes);
        this.view.setEnabled(this.enabled);
        // String.valueOf gives the int's decimal text, so 25 is shown as "25".
        this.label.setText(String.valueOf(this.value));
    }
}
