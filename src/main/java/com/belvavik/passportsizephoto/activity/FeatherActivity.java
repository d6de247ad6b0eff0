/*
 * Shows the cut-out from EraserActivity.finalBitmap over a selectable background colour, then
 * combines it with the enhanced photo into one final image. onCreate measures the screen, chooses
 * a pattern drawable by EraserActivity.bgStyle, and posts PreviewUpdater to run after layout. The
 * b1/b2 buttons and the colour picker change selectedColor. Save runs DismissTask on a background
 * thread behind a progress dialog, with ResultDismissListener handling the dismissal. The static
 * editedBitmap is shared with EnhanceActivity, which reads it after a RESULT_OK return.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listeners.ColorChangeListener;
import app.listeners.DismissTask;
import app.listeners.PreviewUpdater;
import app.listeners.ResultDismissListener;
import core.editor.app.views.ZoomTouchListener;
import app.utils.ImageUtils;

import com.belvavik.passportsizephoto.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class FeatherActivity extends Activity implements View.OnClickListener {

    public RelativeLayout mainLayout, mainImageBackground;
    /**
     * Starts as the eraser output. composeImage replaces it with the final image, which
     * EnhanceActivity reads back.
     */
    public static Bitmap editedBitmap;
    public int screenWidth;
    public int panelHeight;
    public ImageView saveImageButton, tbgImage, mainImage;

    /**
     * Background fill, white by default. composeImage draws it under the cut-out, so transparent
     * pixels take this colour.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Reset to false before each save and set to true only when composeImage completes. The
     * recycle in composeImage depends on it.
     */
    public boolean saved = false;


    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feather);

        tbgImage = (ImageView) findViewById(R.id.tbg_img);
        mainImage = (ImageView) findViewById(R.id.main_img);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        mainImageBackground = (RelativeLayout) findViewById(R.id.main_img_bg_rel);
        saveImageButton = (ImageView) findViewById(R.id.save_image_btn);

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.b1).setOnClickListener(this);
        findViewById(R.id.b2).setOnClickListener(this);
        findViewById(R.id.btn_color_plate).setOnClickListener(this);
        saveImageButton.setOnClickListener(this);
        try {
            editedBitmap = EraserActivity.finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        this.screenWidth = width;
        // Panel height is the screen height minus 105 dp converted to pixels by ImageUtils.dpToPx.
        this.panelHeight = height - ImageUtils.dpToPx(this, 105);

        // Style 2 selects tbg4. Style 1 and any other value keep tbg1.
        int selectResource = R.drawable.tbg1;

        int style = EraserActivity.bgStyle;

        if (style == 1) {

            selectResource = R.drawable.tbg1;

        } else if (style == 2) {

            selectResource = R.drawable.tbg4;
        }

        // Posted so PreviewUpdater runs after mainLayout has been laid out.
        mainLayout.post(new PreviewUpdater(this, selectResource));


        RelativeLayout layout = (RelativeLayout) mainImage.getParent();
        // Pan and zoom are handled on the main image's parent layout, not on the image itself.
        ZoomTouchListener touchListener = new ZoomTouchListener();
        touchListener.enabled=true;
        layout.setOnTouchListener(touchListener);

    }

    public void onClick(final View v) {

        final int viewId = v.getId();

        if (viewId == R.id.btn_back) {
            this.finish();
        } else if (viewId == R.id.btn_color_plate) {

            AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, selectedColor, new ColorChangeListener(this));
            colorDialog.show();

        } else if (viewId == R.id.save_image_btn) {

            saved = false;

            final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.processing_image), true);
            dialog.setCancelable(false);
            new Thread(new DismissTask(this, dialog)).start();
            dialog.setOnDismissListener(new ResultDismissListener(this));


        } else if (viewId == R.id.b2 || viewId == R.id.b1) {

            // The button's tag must be a colour string that Color.parseColor accepts, such as
            // "#FFFFFF". Otherwise it throws IllegalArgumentException.
            String tag = v.getTag().toString();
            selectedColor = Color.parseColor(tag);
            mainImageBackground.setBackgroundColor(selectedColor);

        }

    }


    // Scales the cut-out to the enhanced photo, combines both and fills the background colour.
    public void composeImage() {

        Bitmap enhancedBitmap = null;
        try {
            enhancedBitmap = EnhanceActivity.currentBitmap;

            // The cut-out is resized to the enhanced photo's exact size so the two line up pixel
            // for pixel, e.g. a 600×800 cut-out becomes 413×531 for a 413×531 photo.
            editedBitmap = Bitmap.createScaledBitmap(editedBitmap, enhancedBitmap.getWidth(), enhancedBitmap.getHeight(), true);

            editedBitmap = ImageUtils.combineBitmaps(enhancedBitmap, editedBitmap);

            // Makes a blank bitmap of the same size and config, fills it with selectedColor, and
            // draws the combined image on top.
            Bitmap backgroundImage = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), editedBitmap.getConfig());
            Canvas canvas = new Canvas(backgroundImage);

            canvas.drawColor(selectedColor);
            canvas.drawBitmap(editedBitmap, 0, 0, null);

            editedBitmap = backgroundImage;

            saved = true;
        } catch (OutOfMemoryError ooe) {

            // On OutOfMemoryError, saved stays false and the error is only logged. editedBitmap
            // may already hold the scaled or combined bitmap.
            ooe.printStackTrace();
            Log.i("texting", "In OutOfMemoryError " + ooe.getMessage());


        } finally {
            try {
                Log.i("texting", "In Finally");
                if (enhancedBitmap != null && saved) {
                    // This recycles EnhanceActivity.currentBitmap, the shared source photo, only
                    // once the composed photo replaces it; after a failure EnhanceActivity still
                    // shows it.
                    enhancedBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
