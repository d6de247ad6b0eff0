/*
 * Shows the splash layout, then posts a SplashNavigator to the main looper to run once,
 * SPLASH_DELAY milliseconds after onCreate.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belvavik.passportsizephoto.R;

import app.listeners.SplashNavigator;

/**
 * The launcher screen: shows the splash a moment, then SplashNavigator opens the promo screen.
 */
public class SplashActivity extends Activity {

    /** How long the splash stays, in milliseconds. */
    public static final int SPLASH_DELAY = 1500;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Nothing here removes the posted runnable, so it still runs if the screen is left before
        // the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_DELAY);
    }
}
