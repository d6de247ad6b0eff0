/*
 * Builds dialogs from layouts in a fixed order. The window feature is requested before
 * setContentView, since Android refuses feature requests once content is added, and only then are
 * the layout's views looked up. tutorialDialog relies on findDialogView for that order. It then
 * fills the tutorial layout, sizes its picture and window from the screen metrics, and returns the
 * dialog without showing it.
 */
package app.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;

public class DialogHelper {

    /**
     * Gives the dialog its window feature and content layout, then returns the view with the
     * given id; callers look up the layout's other views on the dialog afterwards.
     */
    public static View findDialogView(Dialog dialog, int feature, int layout, int id) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        // Null when the layout has no view with that id.
        return dialog.findViewById(id);
    }

    /**
     * The full-screen tutorial (tutorial_dialog) of the Straighten, Crop, Save and Share screens,
     * with its picture and texts; the caller gives "Got it" the listener that stores the screen's
     * preference, then shows it.
     */
    public static Dialog tutorialDialog(Activity activity, int image, int header, int footer) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        // Only "Got it" closes it.
        dialog.setCancelable(false);
        TextView text1 = (TextView) findDialogView(dialog, Window.FEATURE_NO_TITLE, R.layout.tutorial_dialog, R.id.text1);
        // header and footer are string resource ids and image is a drawable id; all three are
        // resolved here.
        text1.setText(activity.getString(header));
        ((TextView) dialog.findViewById(R.id.text2)).setText(activity.getString(footer));
        ((ImageView) dialog.findViewById(R.id.image)).setImageResource(image);
        ((Button) dialog.findViewById(R.id.next)).setText(activity.getString(R.string.gotit));

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A square picture as wide as the screen, in a dialog the size of the screen.
        View imageLayout = dialog.findViewById(R.id.image_rel);
        // On a 1080 x 2340 px screen, this area comes out 1080 x 1080 px.
        imageLayout.getLayoutParams().width = dm.widthPixels;
        imageLayout.getLayoutParams().height = dm.widthPixels;
        dialog.getWindow().getAttributes().width = dm.widthPixels;
        dialog.getWindow().getAttributes().height = dm.heightPixels;
        // The entry and exit animations come from the DialogAnimation_ style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        return dialog;
    }
}
