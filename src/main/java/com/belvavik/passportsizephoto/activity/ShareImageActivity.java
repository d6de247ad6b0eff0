/*
 * Final screen for a saved photo, which arrives as the intent's file URI. Share sends that file
 * through a FileProvider content URI in a chooser. Print opens a page size list whose items,
 * footer and done button each get the URI. showCustomRatioDialog asks for a custom size in one of
 * four units. A native ad is requested on opening, and a tutorial appears until the shareimage
 * preference is true.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import java.io.File;

import app.common.dialog.DialogHelper;
import app.listeners.DismissClickListener;
import app.listeners.SharePrefClickListener;
import app.listeners.ShareSizeItemClickListener;
import app.listeners.ShareTemplateAdListener;
import app.listeners.ShareUriAltClickListener;
import app.listeners.ShareUriDialogClickListener;
import app.listeners.SizeInputClickListener;
import app.passport.adapter.PageSizeAdapter;
import app.utils.SizeCatalogue;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.belvavik.passportsizephoto.R;

/**
 * Shows the saved photo (Intent data): share it, or print sheets of copies in a page or custom size.
 */
public class ShareImageActivity extends Activity implements View.OnClickListener {

    public SharedPreferences appPreferences;
    /**
     * The file URI SaveImageActivity sends; it is shown, shared and handed to every print dialog
     * listener.
     */
    public Uri imageUri;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_image);
        appPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        imageUri = getIntent().getData();
        ((ImageView) findViewById(R.id.share_img)).setImageURI(imageUri);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_print).setOnClickListener(this);

        // The ad unit comes from a string resource; ShareTemplateAdListener receives the loaded
        // native ad.
        new AdLoader.Builder(this, getString(R.string.admob_ad_unit_id))
                .forUnifiedNativeAd(new ShareTemplateAdListener(this)).build()
                .loadAd(new AdRequest.Builder().build());

        // Shown until the shareimage preference is true.
        if (!appPreferences.getBoolean("shareimage", false)) {
            showTutorial();
        }
    }

    /** Background of the native ad template. */
    public static Drawable getBackgroundDrawable(ShareImageActivity activity) {
        // A fresh white drawable on every call.
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_share:
            sharePhoto();
            break;
        case R.id.btn_print:
            showPageSizeDialog();
            break;
        }
    }

    public void sharePhoto() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The share text is the app name plus a store listing address built from the package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " Created By : https://play.google.com/store/apps/details?id=" + getPackageName());
        // The authority is "<package>.provider" as the manifest declares it.
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imageUri.getPath())));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks the user to pick the app every time.
        startActivity(Intent.createChooser(shareIntent, "Share Image using..."));
    }

    public void showPageSizeDialog() {
        Dialog pagesDialog = new Dialog(this);
        ListView listView = (ListView) DialogHelper.findDialogView(pagesDialog, Window.FEATURE_NO_TITLE, R.layout.pages_ratio_dialog, R.id.listview);
        // The list holds SizeCatalogue's page sizes; the same adapter goes to the item listener
        // together with the dialog and URI.
        PageSizeAdapter presetAdapter = new PageSizeAdapter(this, SizeCatalogue.pageSizes(this));
        listView.setAdapter(presetAdapter);
        listView.setOnItemClickListener(new ShareSizeItemClickListener(this, pagesDialog, imageUri, presetAdapter));
        pagesDialog.findViewById(R.id.footer).setOnClickListener(new ShareUriAltClickListener(this, pagesDialog, imageUri));
        pagesDialog.findViewById(R.id.done).setOnClickListener(new ShareUriDialogClickListener(this, pagesDialog, imageUri));
        pagesDialog.show();
    }

    public void showCustomRatioDialog(Uri uri) {
        // A new dialog on every call; width, height and spinner go straight to
        // SizeInputClickListener, the OK button's listener.
        Dialog customSizeDialog = new Dialog(this);
        EditText widthInput = (EditText) DialogHelper.findDialogView(customSizeDialog, Window.FEATURE_NO_TITLE, R.layout.custom_ratio_dialog, R.id.dimen_width);
        EditText heightInput = (EditText) customSizeDialog.findViewById(R.id.dimen_height);
        Spinner unitSpinner = (Spinner) customSizeDialog.findViewById(R.id.unit_spinner);
        // Positions 0 pixels, 1 millimetres, 2 centimetres, 3 inches, as SizeInputClickListener reads them.
        String[] units = {getString(R.string.pixels), getString(R.string.milli), getString(R.string.centi), getString(R.string.inch)};
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this, R.layout.unit_list_item, units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // No selection is set, so the spinner opens on pixels.
        unitSpinner.setAdapter(unitAdapter);
        customSizeDialog.findViewById(R.id.button_ok).setOnClickListener(
                new SizeInputClickListener(this, widthInput, heightInput, unitSpinner, customSizeDialog, uri));
        customSizeDialog.findViewById(R.id.button_cancel).setOnClickListener(new DismissClickListener(this, customSizeDialog));
        customSizeDialog.show();
    }

    /** Centimetres to millimetres, truncated. */
    public int cmToMm(float value) {
        // Example: 4.5 cm gives 45, and 2.55 cm gives 25 with the fraction dropped.
        return (int) (value * 10);
    }

    /** Inches to millimetres, truncated. */
    public int inchToMm(float value) {
        // Example: 1.5 inches gives 38.1, stored as 38; negative values truncate toward zero.
        return (int) (value * 25.4);
    }

    public final void showTutorial() {
        Dialog dialog = DialogHelper.tutorialDialog(this, R.mipmap.ic_launcher, R.string.ShareTextHeader, R.string.ShareFooter);
        dialog.findViewById(R.id.next).setOnClickListener(new SharePrefClickListener(this, dialog));
        dialog.show();
    }
}
