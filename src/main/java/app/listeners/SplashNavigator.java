/*
 * Starts SkipActivity and then finishes SplashActivity, so the splash screen is removed from the
 * back stack; as a Runnable it can be posted to run later.
 */
package app.listeners;

import android.content.Intent;

import com.belvavik.passportsizephoto.activity.SkipActivity;
import com.belvavik.passportsizephoto.activity.SplashActivity;

public class SplashNavigator implements Runnable {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, SkipActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
