/*
 * Sets up the straighten screen. The photo from OrientationActivity.photoBitmap is wrapped in a
 * StraightenProcessor that the StraightenView draws, and the seek bar reports to
 * StraightenSeekListener. At the same time an interstitial is loaded whose CropAdListener reads
 * resultState, and a StraightenTask is posted on adContainer; refreshAdView is the static entry
 * that puts a BannerAds banner into that container. The tutorial opens on start while the
 * "straighten" flag in MyPrefs is false, and again from the tutorial button. Done moves on only
 * after straightenedBitmap has been taken from the processor.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.ads.BannerAds;
import app.common.dialog.DialogHelper;
import app.listeners.CropAdListener;
import app.listeners.StraightenDoneListener;
import app.listeners.StraightenSeekListener;
import app.listeners.StraightenTask;
import app.views.StraightenProcessor;
import app.views.StraightenView;

import com.belvavik.passportsizephoto.R;

/**
 * Turns the photo from OrientationActivity by -45..+45 degrees with a bar (45 = level) and hands
 * the result to CropPhotoActivity in the static straightenedBitmap.
 */
public class StraightenActivity extends Activity implements View.OnClickListener {

    /**
     * Static so CropPhotoActivity can read it without an Intent extra; it keeps its last value
     * until the next successful done.
     */
    public static Bitmap straightenedBitmap;

    /**
     * -1 until done is pressed; done sets 0, and only then does the closing interstitial go on to
     * CropPhotoActivity (CropAdListener).
     */
    public int resultState = -1;
    /**
     * The private "MyPrefs" file; its "straighten" flag is read in onCreate and never written by
     * this class.
     */
    public SharedPreferences prefs;
    /** The bar turns the photo only while this is true; StraightenSeekListener clears it when there is no photo. */
    public boolean rotationEnabled = true;
    public int angle = 0;
    public StraightenProcessor imageProcessor;
    public StraightenView imageView;
    public View checkerboardView;
    public SeekBar seekBar;
    public ImageView backButton, doneButton, tutorialButton;
    /**
     * Loaded in onCreate and shown only from done, when isLoaded is true.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_straighten);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        imageView = (StraightenView) findViewById(R.id.straighten_view);
        checkerboardView = findViewById(R.id.straighten_grid);
        seekBar = (SeekBar) findViewById(R.id.straighten_seekbar);
        backButton = (ImageView) findViewById(R.id.btn_back);
        doneButton = (ImageView) findViewById(R.id.done);
        tutorialButton = (ImageView) findViewById(R.id.tutorial);

        // The photo arrives in OrientationActivity's static field; without one the processor stays
        // null and the bar only shows the error toast.
        if (OrientationActivity.photoBitmap != null) {
            imageProcessor = new StraightenProcessor(OrientationActivity.photoBitmap);
            imageView.setProcessor(imageProcessor);
        }
        // Max 90 and start 45 put the bar at its middle, the level position, with 45 steps either
        // way.
        seekBar.setMax(90);
        seekBar.setProgress(45);
        // Attached after setProgress, so the starting value of 45 is not reported to the listener.
        seekBar.setOnSeekBarChangeListener(new StraightenSeekListener(this));

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        tutorialButton.setOnClickListener(this);

        // Loading starts now so the ad may be ready by the time done is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
        interstitialAd.setAdListener(new CropAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posted so the container has its width when the banner is sized.
        adContainer.post(new StraightenTask(this));

        // The default is false, so the tutorial opens on start until the flag has been stored as
        // true.
        if (!prefs.getBoolean("straighten", false)) {
            showTutorial();
        }
    }

    /**
     * Static so code that holds only the activity can call it; the returned AdView is kept in
     * adView.
     */
    public static void refreshAdView(StraightenActivity activity) {
        activity.adView = BannerAds.load(activity, activity.adContainer);
    }

    public void showTutorial() {
        // DialogHelper builds the dialog from the straighten image and the header and footer
        // strings; a new dialog is built on every call.
        Dialog dialog = DialogHelper.tutorialDialog(this, R.drawable.tut_straighten, R.string.StraightenHeader, R.string.StraightenFooter);
        dialog.findViewById(R.id.next).setOnClickListener(new StraightenDoneListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons registered in onCreate reach here; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                // Closing leaves straightenedBitmap and resultState as they are.
                finish();
                break;
            case R.id.tutorial:
                showTutorial();
                break;
            case R.id.done:
                try {
                    // On failure the break below leaves straightenedBitmap with its earlier value
                    // and resultState unchanged.
                    straightenedBitmap = imageProcessor.getStraightenedBitmap();
                } catch (Error | Exception e) {
                    // No photo, or too large to turn: stay here with the toast.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show();
                    break;
                }
                resultState = 0;
                // The closing interstitial opens the crop screen (CropAdListener).
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Without a loaded ad the crop screen opens at once; finish is not called, so
                    // this screen stays under it.
                    startActivity(new Intent(this, CropPhotoActivity.class));
                }
                break;
        }
    }
}
