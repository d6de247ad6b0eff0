/*
 * Shares a text message with the app's name and its Play Store link through a system send intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.MainActivity;

/**
 * Listener invoked when user clicks on share button
 */
public class ShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built from the running package name, so the link follows whichever application id is
        // installed.
        String applink = "https://play.google.com/store/apps/details?id="
                + activity.getPackageName();

        String name = activity.getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, name + "\nDownload at : " + applink);
        // NEW_TASK lets the chosen share target start in its own task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(shareIntent);
    }
}
