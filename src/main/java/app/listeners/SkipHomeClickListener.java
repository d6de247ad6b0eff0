/*
 * Returns to the main screen. FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing
 * MainActivity in the task, and the skip screen also finishes itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.belvavik.passportsizephoto.activity.SkipActivity;

public class SkipHomeClickListener implements View.OnClickListener {

    public final SkipActivity activity;

    public SkipHomeClickListener(SkipActivity skipActivity) {
        this.activity = skipActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
