/*
 * Crop screen in the passport flow. It takes the straightened photo from StraightenActivity and
 * the chosen size from OrientationActivity through their static fields. It locks CropImageView to
 * that size's aspect. On Done it scales the crop to the size in pixels, leaves it in croppedBitmap
 * and starts EnhanceActivity. The flag button opens a country list whose footer gives way to a
 * custom size dialog, and checkWidth and checkHeight test that dialog's inputs against limits
 * taken from the screen.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.CountryListAdapter;
import app.ads.BannerAds;
import app.common.dialog.DialogHelper;
import app.listeners.CollapseGroupsClickListener;
import app.listeners.CropDialogDismissClickListener;
import app.listeners.CropDoneListener;
import app.listeners.CropPhotoTask;
import app.listeners.CropSizeClickListener;
import app.listeners.CropSizeSelectedListener;
import app.listeners.CropSizeWatcher;
import app.listeners.DismissClickListener2;
import app.listeners.SizeSelectListener;
import app.utils.ImageUtils;
import app.utils.PhotoSize;
import app.views.CropImageView;
import app.utils.SizeCatalogue;

import com.belvavik.passportsizephoto.R;

/**
 * Crops the straightened photo to the aspect of the chosen size and hands the result, scaled to
 * that size, to EnhanceActivity in the static croppedBitmap.
 */
public class CropPhotoActivity extends Activity implements View.OnClickListener {

    /**
     * Static so EnhanceActivity can read it after Done; it keeps the last crop until the next Done
     * replaces it.
     */
    public static Bitmap croppedBitmap;

    /** Millimetre sizes are printed at 300 dpi: 35 x 45 mm gives 413 x 531 pixels. */
    public static final int PRINT_DPI = 300;

    public Bitmap photoBitmap;
    public CropImageView cropImageView;
    /**
     * The size in use: its aspect sets the crop frame and its width and height set the output
     * pixels.
     */
    public PhotoSize currentRatio;
    public ImageView flagButton, backButton, doneButton, tutorialButton;
    public TextView headText, descText;
    public SharedPreferences prefs;
    public AdView adView;
    public FrameLayout adContainer;

    public Dialog countryDialog;
    public ExpandableListView countryList;

    public EditText widthInput, heightInput;
    /**
     * Put back into the inputs each time showSizeDialog opens, so a reopened dialog shows the last
     * entry.
     */
    public String widthText = "", heightText = "";
    /**
     * Spinner position that showSizeDialog restores, in the unit order checkSize uses.
     */
    public int unitIndex = 0;
    /** Input limits for each unit, from the screen size as OrientationActivity computes them. */
    public int maxWidth, maxHeight, maxWidthMm, maxHeightMm, maxWidthIn, maxHeightIn, maxWidthCm, maxHeightCm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop_photo);
        // The same MyPrefs file the save and share screens open, holding the tutorial-seen flags.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        cropImageView = (CropImageView) findViewById(R.id.crop_view);
        flagButton = (ImageView) findViewById(R.id.btn_flag);
        headText = (TextView) findViewById(R.id.country_nm);
        descText = (TextView) findViewById(R.id.txt_desc);
        backButton = (ImageView) findViewById(R.id.btn_back);
        doneButton = (ImageView) findViewById(R.id.done);
        tutorialButton = (ImageView) findViewById(R.id.tutorial);
        flagButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        tutorialButton.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        maxWidth = metrics.widthPixels;
        maxHeight = metrics.heightPixels;
        // Integer division: a 1080-pixel-wide screen gives 90 mm, 9 cm and, below, 1080 / 304.8 =
        // 3.54, stored as 3 inches.
        maxWidthMm = metrics.widthPixels / 12;
        maxHeightMm = metrics.heightPixels / 12;
        maxWidthCm = metrics.widthPixels / 120;
        maxHeightCm = metrics.heightPixels / 120;
        maxWidthIn = (int) (metrics.widthPixels / (30.48 * 10));
        maxHeightIn = (int) (metrics.heightPixels / (30.48 * 10));

        // The size picked on the orientation screen, else the first of the catalogue.
        currentRatio = OrientationActivity.selectedCountry;
        if (currentRatio == null) {
            // The catalogue keeps insertion order, so this is the first group's first size; an
            // empty catalogue or first group would throw here.
            LinkedHashMap<String, List<PhotoSize>> catalogue = SizeCatalogue.countrySizes(this);
            currentRatio = catalogue.values().iterator().next().get(0);
        }
        flagButton.setBackgroundResource(currentRatio.getFlagResId(this));
        headText.setText(currentRatio.countryName);
        descText.setText(currentRatio.description);

        photoBitmap = StraightenActivity.straightenedBitmap;
        // Without a photo the view stays empty, and Done shows an alert instead of cropping.
        if (photoBitmap != null) {
            cropImageView.setImageBitmap(photoBitmap);
        }
        // Set even without a photo, so the frame already matches the chosen size.
        cropImageView.setAspectRatio(currentRatio.aspectX, currentRatio.aspectY);

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posted so the container has its width when the banner is sized.
        adContainer.post(new CropPhotoTask(this));

        // Shown on every opening until something stores true under cropphoto; showTutorial does
        // not set it.
        if (!prefs.getBoolean("cropphoto", false)) {
            showTutorial();
        }
    }

    public static void reloadAd(CropPhotoActivity activity) {
        // Replaces adView with the banner that BannerAds.load places in adContainer, so
        // adContainer must already be found.
        activity.adView = BannerAds.load(activity, activity.adContainer);
    }

    /** The orientation screen's conversion, truncating: 2.55 cm gives 25. */
    public int cmToMm(float num) {
        return OrientationActivity.cmToMm(num);
    }

    /** The orientation screen's conversion, truncating: 2 inches gives 50. */
    public int inchToMm(float inch) {
        return OrientationActivity.inchToMm(inch);
    }

    /**
     * unit is the spinner position: 0 pixels, 1 millimetres, 2 cm, 3 inch. Over the limit shows
     * the limit on widthInput and returns false, as OrientationActivity.validateWidth.
     */
    public boolean checkWidth(float width, int unit) {
        return checkSize(widthInput, width, new int[]{maxWidth, maxWidthMm, maxWidthCm, maxWidthIn}, unit);
    }

    /** As checkWidth, against the height limits and reported on heightInput. */
    public boolean checkHeight(float height, int unit) {
        return checkSize(heightInput, height, new int[]{maxHeight, maxHeightMm, maxHeightCm, maxHeightIn}, unit);
    }

    // limits holds one per spinner position; another unit is never valid.
    public boolean checkSize(EditText input, float size, int[] limits, int unit) {
        // A unit outside 0 to 3 fails without showing an error.
        if (unit < 0 || unit >= limits.length) return false;
        // The size is truncated first: with a 90 mm limit, 90.9 passes as 90 and 91 fails, showing
        // the limit on the input.
        if ((int) size <= limits[unit]) return true;
        input.setError(getResources().getString(R.string.size_warn) + " " + limits[unit]);
        return false;
    }

    /** The output size in pixels: pixel sizes as given, millimetre sizes at PRINT_DPI. */
    public int toPixels(int size) {
        // Every other type is taken as millimetres.
        if (currentRatio.type == PhotoSize.TYPE_PIXEL) return size;
        // size * PRINT_DPI is integer arithmetic before the float division; 51 mm gives 15300 /
        // 25.4 = 602.4, rounded to 602.
        return Math.round(size * PRINT_DPI / 25.4f);
    }

    public final void showCountryDialog() {
        // A new dialog on every tap; the field keeps the latest one so onClick can dismiss it from
        // the footer.
        countryDialog = new Dialog(this, R.style.CustomDialogTheme);
        countryList = (ExpandableListView) DialogHelper.findDialogView(countryDialog, Window.FEATURE_NO_TITLE,
                R.layout.country_ratio_dialog, R.id.expandableListView);
        LinkedHashMap<String, List<PhotoSize>> countryGroups = SizeCatalogue.countrySizes(this);
        // Group names go in as a list in the map's order, together with the map itself for the
        // children.
        countryList.setAdapter(new CountryListAdapter(this, new ArrayList<>(countryGroups.keySet()), countryGroups));
        // The same groups open as on the orientation screen.
        countryList.expandGroup(0);
        countryList.collapseGroup(1);
        countryList.collapseGroup(2);
        countryList.expandGroup(3);
        countryList.setOnChildClickListener(new SizeSelectListener(this, countryDialog));
        countryDialog.findViewById(R.id.btn_collapse).setOnClickListener(new CollapseGroupsClickListener(this));
        // The footer goes to this activity's onClick, which swaps this dialog for the custom size
        // dialog.
        countryDialog.findViewById(R.id.footer).setOnClickListener(this);
        countryDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        countryDialog.show();
    }

    public void showSizeDialog() {
        Dialog sizeDialog = new Dialog(this);
        // widthInput and heightInput are replaced on each opening, so checkWidth and checkHeight
        // report on the latest dialog.
        widthInput = (EditText) DialogHelper.findDialogView(sizeDialog, Window.FEATURE_NO_TITLE, R.layout.custom_ratio_dialog, R.id.dimen_width);
        heightInput = (EditText) sizeDialog.findViewById(R.id.dimen_height);
        widthInput.setText(widthText);
        heightInput.setText(heightText);

        Spinner unitSpinner = (Spinner) sizeDialog.findViewById(R.id.unit_spinner);
        // The item order is the unit code checkWidth and checkHeight use.
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this, R.layout.unit_list_item,
                new String[]{getResources().getString(R.string.pixels), getResources().getString(R.string.milli), getResources().getString(R.string.centi), getResources().getString(R.string.inch)});
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(unitAdapter);
        // Restores the last unit, so the spinner shows unitIndex when the dialog opens.
        unitSpinner.setSelection(unitIndex);
        unitSpinner.setOnItemSelectedListener(new CropSizeSelectedListener(this, unitSpinner));

        // One watcher serves both inputs and is given the spinner to read the unit from.
        CropSizeWatcher watcher = new CropSizeWatcher(this, unitSpinner);
        widthInput.addTextChangedListener(watcher);
        heightInput.addTextChangedListener(watcher);

        sizeDialog.findViewById(R.id.button_ok).setOnClickListener(new CropSizeClickListener(this, unitSpinner, sizeDialog));
        sizeDialog.findViewById(R.id.button_cancel).setOnClickListener(new CropDialogDismissClickListener(this, sizeDialog));
        sizeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        sizeDialog.show();
    }

    public void showTutorial() {
        Dialog dialog = DialogHelper.tutorialDialog(this, R.drawable.tut_crop, R.string.CropHeader, R.string.CropFooter);
        dialog.findViewById(R.id.next).setOnClickListener(new CropDoneListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tutorial:
                showTutorial();
                break;
            case R.id.btn_flag:
                showCountryDialog();
                break;
            case R.id.footer:
                // One dialog at a time: the country list closes before the custom size opens.
                countryDialog.dismiss();
                showSizeDialog();
                break;
            case R.id.done:
                // photoBitmap is null when StraightenActivity left no bitmap.
                if (photoBitmap == null) {
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.alert))
                            .setMessage(getResources().getString(R.string.edita_no_photo))
                            .setPositiveButton(getResources().getString(R.string.ok), new DismissClickListener2(this))
                            .show();
                    break;
                }
                // The crop follows the frame's aspect and is then scaled to the size's pixels;
                // this activity stays beneath EnhanceActivity, so back returns here.
                croppedBitmap = ImageUtils.scaleBitmap(cropImageView.getCroppedImage(),
                        toPixels(currentRatio.width), toPixels(currentRatio.height));
                startActivity(new Intent(this, EnhanceActivity.class));
                break;
        }
    }
}
