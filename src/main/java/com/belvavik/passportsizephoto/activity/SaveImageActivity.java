/*
 * Border and save screen. It shows EnhanceActivity.currentBitmap and hands this activity to the
 * seek bar and colour picker listeners, which set borderSize and backgroundColor. applyBorder
 * builds the framed bitmap from those two fields. Saving runs SaveImageToGalleryRunnable on a new
 * thread behind a progress dialog. Closing that dialog calls onSaved, which opens
 * ShareImageActivity with the file if savedImagePath was set.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import app.common.dialog.DialogHelper;
import app.listeners.SaveTutorialDoneListener;
import app.listeners.SaveDismissListener;
import app.listeners.SaveImageLoadCallback;
import app.listeners.SaveImageRefreshTask;
import app.listeners.SaveImageToGalleryRunnable;
import app.listeners.SaveSeekBarListener;
import yuku.ambilwarna.AmbilWarnaDialog;

import com.belvavik.passportsizephoto.R;

/**
 * Frames the enhanced photo with a border of the chosen size and colour, then saves it as a JPEG
 * under DCIM/Passport Photo and opens ShareImageActivity with it.
 */
public class SaveImageActivity extends Activity implements View.OnClickListener {

    /** Folder under DCIM that SaveImageToGalleryRunnable writes into. */
    public static String folderPath = "/Passport Photo";

    public ImageView imageView;
    /**
     * Taken once in onCreate, so a later reassignment of EnhanceActivity.currentBitmap is not seen
     * here.
     */
    public Bitmap sourceBitmap;
    public SharedPreferences preferences;
    public int backgroundColor = Color.WHITE;
    /**
     * Pixels added on each side by applyBorder; 0 gives an unframed copy of the same size.
     */
    public int borderSize = 0;
    /** Path of the saved file, set by SaveImageToGalleryRunnable; null when the save failed. */
    public String savedImagePath;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_save_image);
        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        imageView = (ImageView) findViewById(R.id.save_img);
        sourceBitmap = EnhanceActivity.currentBitmap;
        ((SeekBar) findViewById(R.id.border_seekbar)).setOnSeekBarChangeListener(new SaveSeekBarListener(this));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_border_color).setOnClickListener(this);
        findViewById(R.id.save_image_btn).setOnClickListener(this);
        // The image view has its size only after layout.
        imageView.post(new SaveImageRefreshTask(this));

        // Shown until the addborder preference is true.
        if (!preferences.getBoolean("addborder", false)) {
            showTutorial();
        }
    }

    public static void refreshImage(SaveImageActivity activity) {
        activity.imageView.setImageBitmap(activity.sourceBitmap);
    }

    /** The photo framed by borderSize pixels of backgroundColor on every side. */
    public Bitmap applyBorder(Bitmap bitmap) {
        // Example: 413 x 531 with borderSize 20 gives 453 x 571.
        Bitmap framed = Bitmap.createBitmap(bitmap.getWidth() + 2 * borderSize, bitmap.getHeight() + 2 * borderSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        // Fills the whole bitmap first; the photo then covers all but the margin.
        canvas.drawColor(backgroundColor);
        // The photo is drawn unscaled, so a null paint copies it one pixel to one.
        canvas.drawBitmap(bitmap, borderSize, borderSize, null);
        return framed;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_border_color:
            new AmbilWarnaDialog(this, backgroundColor, new SaveImageLoadCallback(this)).show();
            break;
        case R.id.save_image_btn:
            // Indeterminate and shown before the thread starts; the thread is given it so it can
            // close it when the save ends.
            ProgressDialog dialog = ProgressDialog.show(this, "", getResources().getString(R.string.save_image_), true);
            dialog.setOnDismissListener(new SaveDismissListener(this));
            // The write runs off the main thread; savedImagePath is read in onSaved once the
            // dialog closes.
            new Thread(new SaveImageToGalleryRunnable(this, false, dialog)).start();
            break;
        }
    }

    /** Called when the saving dialog closes: shows the saved photo on the share screen, if any. */
    public void onSaved() {
        // No path means nothing was saved, so the screen stays.
        if (savedImagePath == null) {
            return;
        }
        Intent intent = new Intent(this, ShareImageActivity.class);
        // A file URI; ShareImageActivity turns its path back into a File for sharing.
        intent.setData(Uri.fromFile(new File(savedImagePath)));
        startActivity(intent);
    }

    public final void showTutorial() {
        Dialog dialog = DialogHelper.tutorialDialog(this, R.mipmap.ic_launcher, R.string.SaveTextHeader, R.string.SaveFooter);
        dialog.findViewById(R.id.next).setOnClickListener(new SaveTutorialDoneListener(this, dialog));
        dialog.show();
    }
}
