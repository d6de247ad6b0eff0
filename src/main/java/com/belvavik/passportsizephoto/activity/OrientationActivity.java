/*
 * Shows an imported photo so the user can rotate and mirror it before moving on to
 * StraightenActivity. It also offers dialogs for picking a country photo size, entering a custom
 * size checked against per-unit limits, and a tutorial. onCreate binds the views and derives the
 * size limits from the screen size. It then restores the flag and country text from the "prevSize"
 * preference and the static selectedCountry, and decodes the image behind the intent's URI into
 * the static photoBitmap. Each successful rotate or flip replaces photoBitmap, and dialog events
 * go to separate listener classes that are handed this activity.
 */
package com.belvavik.passportsizephoto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.utils.SizeCatalogue;

import app.common.dialog.DialogHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.OrientationSizeClickListener;
import app.listeners.OrientationDismissClickListener;
import app.listeners.OrientationStarter;
import app.listeners.OrientationClickListener;
import app.listeners.OrientationPrefClickListener;
import app.listeners.OrientationCollapseClickListener;
import app.listeners.OrientationResetClickListener;
import app.listeners.OrientationChildClickListener;
import app.listeners.OrientationDismissListener;
import app.listeners.OrientationSpinnerListener;
import app.listeners.OrientationTextWatcher;

import app.adapters.CountryListAdapter;
import app.utils.ImageUtils;
import app.utils.PhotoSize;

import com.belvavik.passportsizephoto.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class OrientationActivity extends Activity implements View.OnClickListener{

    /**
     * Static, so the image being edited outlives this instance and can be read from any class
     * without a reference to the activity; each successful rotate or flip assigns a new bitmap
     * here.
     */
    public static Bitmap photoBitmap;
    /**
     * Resource id of the chosen flag, looked up by name in onCreate; it is 0 when none could be
     * resolved, and onResume's setBackgroundResource(0) then clears the flag button's background.
     */
    public static int flagDrawableId;

    public TextView descriptionView;
    public ImageView flagButton;
    public LinearLayout leftRotateButton, rightRotateButton, verticalFlipButton, horizontalFlipButton;
    public ImageView photoView, doneButton, backButton;
    public TextView countryNameView;
    public ExpandableListView countryList;
    public ExpandableListAdapter countryAdapter;
    public List<String> groupNames;
    public LinkedHashMap<String, List<PhotoSize>> countryGroups;
    public ImageView tutorialButton;
    public Uri imageUri;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * onCreate sets displayWidth and displayHeight both to the screen width, giving a square
     * target area; screenWidth and screenHeight are the full display size in pixels.
     */
    public int displayWidth, displayHeight, screenHeight, screenWidth;
    /**
     * Last text typed into the custom size dialog, put back into its fields each time
     * showSizeDialog builds a new dialog.
     */
    public String widthText = "", heightText = "";
    /**
     * Spinner position of the chosen unit, restored when showSizeDialog rebuilds the dialog;
     * validateWidth and validateHeight use the same codes to pick their limit.
     */
    public int unitSelection = 0;
    /**
     * Upper limits for a custom size in each unit, computed from the screen size in onCreate.
     */
    public int maxWidth, maxHeight, maxWidthMm, maxHeightMm, maxWidthIn, maxHeightIn, maxWidthCm, maxHeightCm;

    /**
     * Builds a fresh AdView inside adContainer and sizes it as an anchored adaptive banner;
     * removeAllViews first keeps repeated calls from stacking banners. adContainer must already be
     * assigned, as onCreate does before posting the starter.
     */
    public final void setupAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_ads));
        adContainer.removeAllViews();
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        // The ad size API takes dp, so pixels are divided by density: a 1080 px container at
        // density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(OrientationActivity.this, adWidth);
        adView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    /**
     * onCreate resets this to false each time; nothing in this class sets it to true.
     */
    public static boolean customSizeApplied;

    public SharedPreferences prefs;

    /**
     * Static size record whose name and description onCreate copies into the views; a null value
     * lands in the catch that zeroes flagDrawableId.
     */
    public static PhotoSize selectedCountry;
    public static String countryName;
    public static String countryDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature on the line above must run before setContentView, because
        // requesting a feature after content is added throws.
        setContentView(R.layout.activity_orientation);

        customSizeApplied = false;
        // Private preferences file whose "prevSize" entry holds a JSON size record; onCreate reads
        // its "drawableId" field.
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        this.imageUri = intent.getData();

        // Must follow setContentView, since every lookup searches the inflated
        // activity_orientation layout.
        bindViews();

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // post defers OrientationStarter until after onCreate has returned, so the container may
        // have been measured by then; setupAdBanner falls back to the screen width when it has
        // not.
        adContainer.post(new OrientationStarter(this));

        tutorialButton.setOnClickListener(this);
        rightRotateButton.setOnClickListener(this);
        leftRotateButton.setOnClickListener(this);
        verticalFlipButton.setOnClickListener(this);
        horizontalFlipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The limits use 12 px per millimetre, 120 per centimetre and 304.8 per inch, truncated: a
        // 1080 x 2340 screen allows 1080 x 2340 px, 90 x 195 mm, 9 x 19 cm and 3 x 7 in.
        maxWidth = screenWidth; // px
        maxHeight = screenHeight; // px

        maxWidthMm = screenWidth / 12;
        maxHeightMm = screenHeight / 12;

        maxWidthCm = screenWidth / 120;
        maxHeightCm = screenHeight / 120;

        maxWidthIn = (int) (screenWidth / (30.48 * 10));
        maxHeightIn = (int) (screenHeight / (30.48 * 10));

        try{
            // getIdentifier resolves the stored name among this package's drawables and returns 0
            // for an unknown name. Any failure here, such as a missing or malformed "prevSize"
            // entry, a missing key or a null selectedCountry, is caught and sets flagDrawableId to
            // 0; text already set before the failure stays.
            flagDrawableId = getResources().getIdentifier(new JSONObject(prefs.getString("prevSize", "")).getString("drawableId"), "drawable", getPackageName());
            flagButton.setBackgroundResource(flagDrawableId);
            countryName = selectedCountry.countryName;
            countryNameView.setText(countryName);
            countryDescription = selectedCountry.description;
            descriptionView.setText(countryDescription);
        }
        catch (Error | Exception e){
            e.printStackTrace();
            flagDrawableId = 0;
        }

        // The photo is fitted into a square as wide as the screen, e.g. 1080 x 1080.
        displayHeight = displayWidth = metrics.widthPixels;

        try {
            Bitmap bitmap;
            try {
                // A decode failure becomes null here; the getWidth call below then throws
                // NullPointerException, which the outer catch turns into the error toast and
                // finish().
                bitmap = ImageUtils.decodeBitmap(ImageUtils.getPath(imageUri, OrientationActivity.this), displayWidth);
            }
            catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            photoBitmap = bitmap;
            Log.i("texting", photoBitmap.getWidth() + " " + displayWidth + " Resizing Image  " + photoBitmap.getHeight() + " " + displayHeight);
            // Resizes when either side exceeds the square or both sides are smaller: with a 1080
            // square, 2000 x 1500 and 500 x 400 are fitted, while 800 x 1080 is shown as decoded.
            if( (photoBitmap.getWidth() > displayWidth || photoBitmap.getHeight() > displayHeight)
                    || (photoBitmap.getWidth() < displayWidth && photoBitmap.getHeight() < displayHeight)) {
                        photoBitmap = ImageUtils.fitBitmap(photoBitmap, displayWidth, displayHeight);
            }
            if(photoBitmap != null )
                photoView.setImageBitmap(photoBitmap);
        }
        catch (Exception | OutOfMemoryError e ) {
            e.printStackTrace();
            // An OutOfMemoryError while decoding or fitting also ends here, closing the screen
            // with the error toast.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_LONG).show();
            finish();
        }

        // Still runs after finish() in the catch, because finish only schedules the close.
        flagButton.setOnClickListener(new OrientationClickListener(this));
    }

    /**
     * Static wrapper that rebuilds the banner on the given activity; each call replaces the
     * previous AdView.
     */
    public static void refreshAd(OrientationActivity activity) {
        activity.setupAdBanner();
    }

    /**
     * Static wrapper that opens a new country dialog on the given activity.
     */
    public static void openCountryDialog(OrientationActivity activity) {
        activity.showCountryDialog();
    }

    /**
     * Truncates after scaling: 2.57 cm gives 25 mm, and negative values truncate toward zero.
     */
    public static int cmToMm(float num) { // Returns integer part
        return (int) (10 * num);
    }

    /**
     * Compares the truncated height with the limit for the unit code and, when it is over, shows
     * that limit as an error on heightInput. heightInput is only set by showSizeDialog, so that
     * dialog must be built first. Truncation lets 195.9 mm pass a 195 mm limit, and a unit code
     * outside 0 to 3 returns false with no error shown.
     */
    public boolean validateHeight(float height, int unit) {
        if (unit == 0) {
            if ((int) height <= maxHeight)
                return true;
            else
                heightInput.setError(getResources().getString(R.string.size_warn) + " " + maxHeight);
        }
        if (unit == 1) {
            if ((int) height <= maxHeightMm)
                return true;
            else {
                heightInput.setError(getResources().getString(R.string.size_warn) + " " + maxHeightMm);
            }
        }

        if (unit == 2) // cm
            if ((int) height <= maxHeightCm)
                return true;
            else {
                heightInput.setError(getResources().getString(R.string.size_warn) + " " + maxHeightCm);
            }
        if (unit == 3) // inch
            if ((int) height <= maxHeightIn)
                return true;
            else {
                heightInput.setError(getResources().getString(R.string.size_warn) + " " + maxHeightIn);
            }
        return false;
    }

    /**
     * Uses 25.4 mm per inch and truncates: 1.5 in gives 38 mm.
     */
    public static int inchToMm(float inch) {
        return (int) (inch * 25.4);
    }

    /**
     * Same rules as validateHeight, applied to the width limits, with errors shown on widthInput.
     */
    public boolean validateWidth(float width, int unit) {
        if (unit == 0) {
            if ((int) width <= maxWidth)
                return true;
            else
                widthInput.setError(getResources().getString(R.string.size_warn) + " " + maxWidth);
        }
        if (unit == 1) {
            if ((int) width <= maxWidthMm)
                return true;
            else {
                widthInput.setError(getResources().getString(R.string.size_warn) + " " + maxWidthMm);
            }
        }

        if (unit == 2)
            if ((int) width <= maxWidthCm)
                return true;
            else {
                widthInput.setError(getResources().getString(R.string.size_warn) + " " + maxWidthCm);
            }

        if (unit == 3)
            if ((int) width <= maxWidthIn)
                return true;
            else {
                widthInput.setError(getResources().getString(R.string.size_warn) + " " + maxWidthIn);
            }
        return false;
    }



    /**
     * Only valid after setContentView; a field is null if the layout lacks its id.
     */
    public void bindViews() {
        doneButton = (ImageView) findViewById(R.id.done);
        photoView = (ImageView) findViewById(R.id.image);
        flagButton = (ImageView) findViewById(R.id.btn_flag);
        countryNameView = (TextView) findViewById(R.id.country_nm);
        descriptionView = (TextView) findViewById(R.id.txt_desc);
        tutorialButton = (ImageView) findViewById(R.id.tutorial);

        rightRotateButton = (LinearLayout) findViewById(R.id.rightrotate);
        leftRotateButton = (LinearLayout) findViewById(R.id.leftrotate);
        verticalFlipButton = (LinearLayout) findViewById(R.id.verticalflip);
        horizontalFlipButton = (LinearLayout) findViewById(R.id.horizontalflip);
        backButton = (ImageView) findViewById(R.id.btn_back);
    }

    /**
     * Fields of the custom size dialog, replaced each time showSizeDialog runs; the validate
     * methods report errors on them.
     */
    public EditText widthInput, heightInput;


    @SuppressLint("ResourceType")
    public void showSizeDialog() {

        // A new dialog is built on every call, so views and listeners never carry over; only
        // widthText, heightText and unitSelection bring back earlier input.
        Dialog customSizeDialog = new Dialog(this);
        widthInput = (EditText)DialogHelper.findDialogView(customSizeDialog, Window.FEATURE_NO_TITLE,
                R.layout.custom_ratio_dialog, R.id.dimen_width);
        // The remaining views are looked up on the same dialog after findDialogView has been given
        // custom_ratio_dialog.
        heightInput = (EditText) customSizeDialog.findViewById(R.id.dimen_height);
        widthInput.setText(widthText);
        heightInput.setText(heightText);

        Spinner unitSpinner = (Spinner) customSizeDialog.findViewById(R.id.unit_spinner);

        // The item order here fixes the unit codes: pixels 0, millimetres 1, centimetres 2, inches
        // 3.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                R.layout.unit_list_item, new String[]{getResources().getString(R.string.pixels), getResources().getString(R.string.milli), getResources().getString(R.string.centi), getResources().getString(R.string.inch)});

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(spinnerArrayAdapter);
        unitSpinner.setSelection(unitSelection);

        unitSpinner.setOnItemSelectedListener(new OrientationSpinnerListener(this, unitSpinner));

        OrientationTextWatcher textWatcher = new OrientationTextWatcher(this, unitSpinner);
        widthInput.addTextChangedListener(textWatcher);
        heightInput.addTextChangedListener(textWatcher);

        customSizeDialog.findViewById(R.id.button_ok).setOnClickListener(new OrientationSizeClickListener(this, unitSpinner, customSizeDialog));

        customSizeDialog.findViewById(R.id.button_cancel).setOnClickListener(new OrientationDismissClickListener(this, customSizeDialog));

        // Written into the window attributes before show, so the animation style applies when the
        // dialog opens.
        customSizeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        customSizeDialog.show();
        // Dialog generation ends here
    }

    public final void showCountryDialog() {

        Dialog countryDialog = new Dialog(this, R.style.CustomDialogTheme);
        countryList = ((ExpandableListView) DialogHelper.findDialogView(countryDialog, Window.FEATURE_NO_TITLE,
                R.layout.country_ratio_dialog, R.id.expandableListView));
        // The catalogue map is rebuilt on every open; it is a LinkedHashMap, so groupNames keeps
        // its insertion order, and the group positions below refer to that order.
        countryGroups = SizeCatalogue.countrySizes(this);
        groupNames = new ArrayList<>(countryGroups.keySet());
        countryAdapter = new CountryListAdapter(this, groupNames, countryGroups);
        countryList.setAdapter(countryAdapter);
        // Of the first four groups, 0 and 3 open expanded and 1 and 2 collapsed.
        countryList.expandGroup(0);
        countryList.collapseGroup(1);
        countryList.collapseGroup(2);
        countryList.expandGroup(3);

        countryDialog.findViewById(R.id.btn_collapse).setOnClickListener(new OrientationCollapseClickListener(this));
        countryDialog.findViewById(R.id.footer).setOnClickListener(new OrientationResetClickListener(this, countryDialog));
        countryDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        countryDialog.show();
        // dialog is shown

        countryList.setOnChildClickListener(new OrientationChildClickListener(this, countryDialog));

        // Registered after show(); the listener runs however the dialog ends up dismissed.
        countryDialog.setOnDismissListener(new OrientationDismissListener(this));
    }

    public void showTutorialDialog() {
        Dialog tutorialDialog = new Dialog(this, R.style.CustomDialogTheme);
        // The back key and outside touches cannot close the tutorial, leaving the button as the
        // way to act on it.
        tutorialDialog.setCancelable(false);
        TextView text1, text2;
        Button button;
        ImageView imageView;
        text1 = (TextView) DialogHelper.findDialogView(tutorialDialog, Window.FEATURE_NO_TITLE, R.layout.tutorial_dialog,
                R.id.text1);
        text2 = (TextView) tutorialDialog.findViewById(R.id.text2);
        button = (Button) tutorialDialog.findViewById(R.id.next);
        imageView = (ImageView) tutorialDialog.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.tut_orientation);

        text1.setText(getResources().getString(R.string.OrientationtextHeader));
        text2.setText(getResources().getString(R.string.OrientationFooter));
        button.setText(getResources().getString(R.string.gotit));

        RelativeLayout relativeLayout = (RelativeLayout) tutorialDialog.findViewById(R.id.image_rel);
        // The tutorial image area is a square as wide as the screen, using displayWidth from
        // onCreate.
        relativeLayout.getLayoutParams().width = displayWidth;
        relativeLayout.getLayoutParams().height = displayWidth;

        button.setOnClickListener(new OrientationPrefClickListener(this, tutorialDialog));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The dialog window is stretched to the full screen size in pixels.
        tutorialDialog.getWindow().getAttributes().width = metrics.widthPixels;
        tutorialDialog.getWindow().getAttributes().height = metrics.heightPixels;
        tutorialDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        tutorialDialog.show();
    }


    @Override
    public void onClick(View v) {
        // Each image edit builds a transformed copy from the whole bitmap and only then assigns
        // it. A failure, including OutOfMemoryError, is only logged and leaves photoBitmap and the
        // view unchanged.
        switch (v.getId()) {
            case R.id.tutorial:
                showTutorialDialog();
                break;
            case R.id.horizontalflip:
                try {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    // Flip horizontally
                    matrix.preScale(-1.0f, 1.0f);
                    // createBitmap shifts the mirrored result back into positive coordinates, so
                    // the output has the same size as the input.
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                    photoView.setImageBitmap(photoBitmap);
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.verticalflip:
                try {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    // Flip vertically
                    matrix.preScale(1.0f, -1.0f);
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                    photoView.setImageBitmap(photoBitmap);
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.leftrotate:
                try {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    // 270 degrees clockwise is a quarter turn counter-clockwise; a 1080 x 810
                    // bitmap becomes 810 x 1080.
                    matrix.postRotate(270);
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                    photoView.setImageBitmap(photoBitmap);
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rightrotate:
                try {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    // 90 degrees also swaps width and height.
                    matrix.postRotate(90);
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                    photoView.setImageBitmap(photoBitmap);
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_back:
                finish();
                break;
            case R.id.done:
                // Only the target class is given; no data URI or extras go with this intent.
                startActivity(new Intent(this, StraightenActivity.class));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-applies the static flag id and country name each time the activity returns to the
            // foreground, so changes made to those statics while it was hidden show up.
            flagButton.setBackgroundResource(flagDrawableId);
            countryNameView.setText(countryName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
