/*
 * Lets the user adjust the cropped photo from CropPhotoActivity with one shared seek bar that
 * edits six levels: contrast, brightness, sharpness, saturation, exposure and white balance.
 * Tapping an adjustment button sets activeMode and moves the bar to that adjustment's stored
 * level. Releasing the bar stores the new level and runs EnhanceImageTask on a background thread
 * behind a progress dialog. The shown photo is kept in the static currentBitmap, which
 * FeatherActivity reads later. The remove-background button opens EraserActivity for a result, and
 * a successful result replaces the photo and resets every level. Banner and interstitial ads are
 * set up alongside.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.listeners.EnhanceAdListener;
import app.listeners.EnhanceDismissListener;
import app.listeners.EnhanceImageTask;
import app.listeners.EnhanceTutorialDoneListener;
import app.listeners.EnhanceStarter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvavik.passportsizephoto.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class EnhanceActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Every level starts at 50. onStopTrackingTouch overwrites only the level chosen by
	 * activeMode, and onActivityResult puts all six back to 50 after an eraser result.
	 */
	public int brightnessLevel = 50, contrastLevel = 50, exposureLevel = 50, saturationLevel = 50, sharpnessLevel = 50, whiteBalanceLevel = 50;

	public Bitmap originalBitmap;
	/**
	 * Static so another activity can read it. setPhoto stores the displayed bitmap here, and
	 * FeatherActivity.composeImage scales its cut-out to this bitmap's size.
	 */
	static public Bitmap currentBitmap;

	public TextView descriptionText, headerText;

	public LinearLayout seekBarLayout;

	public ImageView flagImage, tutorialButton;
	public ImageView photoView, backButton;
	public ImageView doneButton;
	public SeekBar seekBar;
	public TextView countryNameText;

	public int saveFlag = 0;
	public GPUImage gpuImage;
	public SharedPreferences prefs;
	public AdView bannerAdView;
	public FloatingActionButton removeBgButton;
	public InterstitialAd interstitialAd;
	public FrameLayout adContainer;
	private static final int ERASER_ACTIVITY = 223;

	/**
	 * Chooses which level the seek bar edits: 1 contrast, 2 brightness, 3 sharpness, 4 saturation,
	 * 5 exposure, 6 white balance. It stays 0 until an adjustment button is tapped.
	 */
	public int activeMode = 0;

	// setup banner ad
	public final void setupBannerAd() {
		bannerAdView = new AdView(this);
		bannerAdView.setAdUnitId(getString(R.string.admob_banner_ads));

		// Clearing the container first means a repeated call replaces the banner instead of
		// stacking a second one.
		adContainer.removeAllViews();
		adContainer.addView(bannerAdView);
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;
		float width = adContainer.getWidth();

		// The container reports width 0 before layout, so the full screen width is used instead.
		// The pixel width is then divided by density to get dp, e.g. 1080 px / 2.625 = 411 dp.
		if(width == 0.0F)
		{
			width = outMetrics.widthPixels;
		}
		int adWidthDp = (int) (width / density);
		// The adaptive banner height is derived from the dp width in the current orientation.
		AdSize adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
		bannerAdView.setAdSize(adaptiveAdSize);

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID"); // test device
		AdRequest adRequest = adRequestBuilder.build();

		bannerAdView.loadAd(adRequest);
	}

	/**
	 * Static entry point that only delegates to setupBannerAd on the given activity.
	 */
	public static void loadBannerAd(EnhanceActivity activity) {
		activity.setupBannerAd();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tutorial:
			showTutorial();
			break;
		case R.id.btn_removebg:
			prefs.getBoolean("needForTut", true);
			Intent eraserIntent = new Intent(EnhanceActivity.this, EraserActivity.class);
			startActivityForResult(eraserIntent, ERASER_ACTIVITY);

			break;
		case R.id.done:
			try {
				saveFlag = 0;
				// When interstitialAd exists and isLoaded() returns true, SaveImageActivity is not
				// started from here.
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Intent saveIntent = new Intent(EnhanceActivity.this, SaveImageActivity.class);
					startActivity(saveIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.whitebalance:
			headerText.setText(getResources().getString(R.string.white_balance));
			activeMode = 6;
			// The listener is detached while showSeekBar sets the stored level, and showSeekBar
			// attaches it again. The same step repeats in each adjustment case below.
			seekBar.setOnSeekBarChangeListener(null);
			showSeekBar(whiteBalanceLevel);
			break;
		case R.id.exposure:
			headerText.setText(getResources().getString(R.string.exposure));
			activeMode = 5;
			seekBar.setOnSeekBarChangeListener(null);
			showSeekBar(exposureLevel);
			break;
		case R.id.saturation:
			headerText.setText(getResources().getString(R.string.saturation));
			activeMode = 4;
			seekBar.setOnSeekBarChangeListener(null);
			showSeekBar(saturationLevel);
			break;
		case R.id.contrast:
			headerText.setText(getResources().getString(R.string.contrast));
			activeMode = 1;
			seekBar.setOnSeekBarChangeListener(null);
			showSeekBar(contrastLevel);
			break;
		case R.id.sharpness:
			headerText.setText(getResources().getString(R.string.sharpness));
			activeMode = 3;
			seekBar.setOnSeekBarChangeListener(null);
			showSeekBar(sharpnessLevel);
			break;
		case R.id.brightness:
			headerText.setText(getResources().getString(R.string.brightness));
			activeMode = 2;
			seekBar.setOnSeekBarChangeListener(null);
			showSeekBar(brightnessLevel);
			break;
		}
	}

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_enhance);

		prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		try {
			// A null cropped bitmap is not caught here. It fails later in setPhoto at getWidth,
			// where the catch shows the toast and finishes.
			originalBitmap = CropPhotoActivity.croppedBitmap;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_LONG).show();
			finish();
		}
		findViewById(R.id.whitebalance).setOnClickListener(this);
		findViewById(R.id.exposure).setOnClickListener(this);
		findViewById(R.id.saturation).setOnClickListener(this);
		findViewById(R.id.contrast).setOnClickListener(this);
		findViewById(R.id.sharpness).setOnClickListener(this);
		findViewById(R.id.brightness).setOnClickListener(this);

		/**UI References */
		doneButton = (ImageView) findViewById(R.id.done);
		headerText = (TextView) findViewById(R.id.headertext);

		/**Photo being enhanced*/
		photoView = (ImageView) findViewById(R.id.imageView);

		/** references for the bottom bar */
		flagImage = (ImageView) findViewById(R.id.btn_flag);
		countryNameText = (TextView) findViewById(R.id.country_nm);
		descriptionText = (TextView) findViewById(R.id.txt_desc);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		seekBarLayout = (LinearLayout) findViewById(R.id.seekbar_lay);
		backButton = (ImageView) findViewById(R.id.btn_back);
		removeBgButton = (FloatingActionButton) findViewById(R.id.btn_removebg);
		tutorialButton = ((ImageView) findViewById(R.id.tutorial));

		// Initialize interstitial ad
		// Create the interstitial.
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(EnhanceActivity.this);

			interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
			// Create ad request.
			AdRequest adRequest = (new AdRequest.Builder()).build();
			interstitialAd.loadAd(adRequest);

			interstitialAd.setAdListener(new EnhanceAdListener(this));
		}

		adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
		// Posting to the container delays EnhanceStarter until the view has been laid out, when
		// its width can be non-zero.
		adContainer.post(new EnhanceStarter(this));

		doneButton.setOnClickListener(this);
		tutorialButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		removeBgButton.setOnClickListener(this);

		gpuImage = new GPUImage(this);

		try {
			/* Get active country and description*/
			flagImage.setBackgroundResource(OrientationActivity.flagDrawableId);
			countryNameText.setText(OrientationActivity.countryName);
			descriptionText.setText(OrientationActivity.countryDescription);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			setPhoto(originalBitmap);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_LONG).show();
			finish();
		}

		// The tutorial opens automatically while the "enhance" preference is false or missing.
		// Nothing in this method writes that preference.
		boolean tutorialSeen = prefs.getBoolean("enhance", false);
		if (!tutorialSeen) {
			showTutorial();
		}
		prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	/**
	 * Levels change only when the thumb is released, because onProgressChanged and
	 * onStartTrackingTouch do nothing. Each release stores one level and then reprocesses the
	 * photo.
	 */
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (activeMode) {
		case 1:
			contrastLevel = seekBar.getProgress();
			break;
		case 5:
			exposureLevel = seekBar.getProgress();
			break;
		case 4:
			saturationLevel = seekBar.getProgress();
			break;
		case 3:
			sharpnessLevel = seekBar.getProgress();
			break;
		case 2:
			brightnessLevel = seekBar.getProgress();
			break;
		case 6:
			whiteBalanceLevel = seekBar.getProgress();
			break;
		}

		// The dialog cannot be cancelled. It is handed to EnhanceImageTask on a new thread, and
		// EnhanceDismissListener handles the dismissal.
		ProgressDialog dialog = ProgressDialog.show(this, "", getResources().getString(R.string.processing_image), true);
		dialog.setCancelable(false);
		new Thread(new EnhanceImageTask(this, dialog)).start();
		dialog.setOnDismissListener(new EnhanceDismissListener(this));
	}

	/**
	 * Shows the bar at the given level first, then attaches this activity as its listener, so
	 * later releases reach onStopTrackingTouch.
	 */
	public final void showSeekBar(int progress) {
		seekBarLayout.setVisibility(View.VISIBLE);
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(this);
	}

	/**
	 * A null bitmap throws at getWidth, before currentBitmap or the view changes. The callers in
	 * onCreate catch that failure.
	 */
	public final void setPhoto(Bitmap bitmap) {
		Log.i("Input Size: ", (float) bitmap.getWidth() + " " + (float) bitmap.getHeight());
		currentBitmap = bitmap;
		photoView.setImageBitmap(bitmap);
	}

	/**
	 * Builds a dialog that cannot be cancelled and sets its text and image. Its button gets
	 * EnhanceTutorialDoneListener, which is given this dialog.
	 */
	public final void showTutorial() {
		final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
		dialog.setCancelable(false);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.tutorial_dialog);

		TextView headerText = (TextView) dialog.findViewById(R.id.text1);
		TextView footerText = (TextView) dialog.findViewById(R.id.text2);
		Button okButton = (Button) dialog.findViewById(R.id.next);
		ImageView illustrationImage = (ImageView) dialog.findViewById(R.id.image);
		illustrationImage.setImageResource(R.drawable.tut_enhance);
		headerText.setText(getResources().getString(R.string.EnhancetextHeader));
		footerText.setText(getResources().getString(R.string.EnhanceFooter));
		okButton.setText(getResources().getString(R.string.gotit));

		RelativeLayout imageRelativeLayout = (RelativeLayout) dialog.findViewById(R.id.image_rel);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Both sides use the screen width, so the image area is square, e.g. 1080×1080 on a 1080
		// px wide screen.
		int height = displaymetrics.widthPixels;
		int width = displaymetrics.widthPixels;
		imageRelativeLayout.getLayoutParams().width = width;
		imageRelativeLayout.getLayoutParams().height = height;
		okButton.setOnClickListener(new EnhanceTutorialDoneListener(this, dialog));

		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
		dialog.show();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On success from the eraser, the photo is replaced by FeatherActivity.editedBitmap and
		// the levels reset to 50 to match the new base image.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == ERASER_ACTIVITY) {
				originalBitmap = FeatherActivity.editedBitmap;
				setPhoto(originalBitmap);
				contrastLevel = 50;
				brightnessLevel = 50;
				sharpnessLevel = 50;
				saturationLevel = 50;
				exposureLevel = 50;
				whiteBalanceLevel = 50;
			}
		} else {
			// Any result other than RESULT_OK reopens the eraser while EraserActivity.needTutorial
			// is true, so it keeps returning until that flag clears or a result is OK.
			if (EraserActivity.needTutorial) {
				Intent eraserIntent = new Intent(EnhanceActivity.this, EraserActivity.class);
				startActivityForResult(eraserIntent, ERASER_ACTIVITY);
			}
		}
	}
}
