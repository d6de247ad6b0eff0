/*
 * Lays one photo out repeatedly on a print sheet and lets the user switch the sheet between two
 * orientations before saving. onCreate reads the sheet size from the "sizeInfo" JSON extra and
 * decodes the image behind the intent URI into sourceBitmap, using its larger side as the size
 * target. renderPrintLayout allocates the sheet, dropping to smaller scales when memory runs
 * short, and tiles the scaled photo in an evenly spaced grid. It then keeps the sheet in
 * printBitmap and shows a screen-fitted copy. Saving runs PhotoSaveTask on a background thread
 * behind a progress dialog.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.listeners.PhotoSaveTask;
import app.listeners.PrintSavedDialogListener;
import app.listeners.PrintDismissListener;
import app.utils.ImageUtils;
import app.utils.PhotoSize;

import com.belvavik.passportsizephoto.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintPhotoActivity extends Activity implements View.OnClickListener {

    public ImageView printImageView, rotateButton, doneButton;
    public Bitmap printBitmap, sourceBitmap;

    public Uri imageUri;

    public String savedFilePath = "";

    /**
     * Sheet size in pixels from parseSizeInfo; both stay 0 when parsing fails or the type is
     * neither pixel nor metric.
     */
    public int printWidth = 0, printHeight = 0;


    /**
     * Stays true until a render gets past the allocation step; that render then switches portrait
     * off and renders again, so the first layout shown is the non-portrait one.
     */
    public boolean firstLayoutPass = true;


    public final void renderPrintLayout() {
        int sheetWidth;
        int sheetHeight;
        // Portrait swaps the parsed fields back: parseSizeInfo stored width in printHeight and
        // height in printWidth. A metric 100 x 150 record therefore gives a 1200 x 1800 sheet in
        // portrait and 1800 x 1200 otherwise.
        if(portrait) {
            sheetWidth = printHeight;
            sheetHeight = printWidth;
        }
        else {
            sheetWidth = printWidth;
            sheetHeight = printHeight;
        }

        Bitmap clippedBitmap=null;

        float i = 1;
        float rescaleValue = 1f;
        // Try smaller scales until the bitmap can be created
        for (; i >= 0.5f ; i -= 0.1f) {
            try {
                // Scales step down from 1.0 toward 0.5 in tenths; if 1.0 and 0.9 run out of
                // memory, a 1200 x 1800 sheet is allocated at 0.8 as 960 x 1440.
                clippedBitmap = Bitmap.createBitmap((int) (sheetWidth * i), (int) (sheetHeight * i), sourceBitmap.getConfig());
            } catch (OutOfMemoryError | IllegalArgumentException e) {
                // Too large for memory: the next scale is tried. A zero side fails at every scale.
                continue;
            }

            if (clippedBitmap != null) {
                rescaleValue = i;
                break;
            }
        }

        if (clippedBitmap == null) {
            // Clipped bitmap was not successfully created

            showErrorDialog(getResources().getString(R.string.invalid_size_title),
                    getResources().getString(R.string.invalid_size_msg));
            return;
        }

        try {

            // The photo is scaled by the same factor as the sheet, so the number of photos that
            // fit matches full scale.
            Bitmap bmp = Bitmap.createScaledBitmap(sourceBitmap, (int) (sourceBitmap.getWidth() * rescaleValue), (int) (sourceBitmap.getHeight() * rescaleValue), true);

            // colCnt and rowCnt first hold how many whole photos fit across and down. A zero means
            // the photo is larger than the sheet on that side, so nothing is drawn and the view
            // keeps its previous image.
            int colCnt = (int) (sheetWidth * rescaleValue) / bmp.getWidth();

            int rowCnt = (int) (sheetHeight * rescaleValue) / bmp.getHeight();

            if (colCnt != 0 && rowCnt != 0) {
                Canvas canvas = new Canvas(clippedBitmap);
                canvas.drawColor(Color.WHITE);

                int rows = (int) (sheetHeight * rescaleValue / (sourceBitmap.getHeight() * rescaleValue));
                int columns = (int) (sheetWidth * rescaleValue / (sourceBitmap.getWidth() * rescaleValue));

                // Remaining space once the photos are placed
                rowCnt = (int) (sheetHeight * rescaleValue) - rows*(int)(sourceBitmap.getHeight() * rescaleValue);
                colCnt = (int) (sheetWidth * rescaleValue - columns*(sourceBitmap.getWidth() * rescaleValue));

                // Columns start 10 px from the left with an extra colCnt / (columns + 1) between
                // them, and each row has rowCnt / (rows + 1) above it. At scale 1, a 1200 x 1800
                // sheet and a 413 x 531 photo give 2 columns and 3 rows with leftovers 374 and
                // 207. Photo tops land at 51, 633 and 1215, and column lefts at 10 and 547.
                int margin = 10;

                int verticalMargin = rowCnt / (rows + 1);

                for( int col = 0; col < columns; col++) {
                    for( int row = 0; row < rows; row++) {
                        canvas.drawBitmap(bmp, margin, verticalMargin, null);
                        // Each step adds one gap and then the photo height, giving the next row's
                        // top.
                        verticalMargin = verticalMargin + (rowCnt / (rows + 1));
                        verticalMargin = (int) (sourceBitmap.getHeight() * rescaleValue + verticalMargin);
                    }
                    // The next column restarts at the top gap and moves right by one photo width
                    // plus one gap.
                    verticalMargin = rowCnt / (rows + 1);
                    margin = (int) (sourceBitmap.getWidth() * rescaleValue + colCnt / (columns + 1) + margin);
                }

                printBitmap = clippedBitmap;
                // printBitmap keeps the full-size sheet; the view shows ImageUtils.fitBitmap's
                // result sized to the screen.
                printImageView.setImageBitmap(ImageUtils.fitBitmap(printBitmap, screenWidth, screenHeight));
            }

            // Reached whether or not anything was drawn; any return earlier in this method leaves
            // firstLayoutPass true.
            if (firstLayoutPass) {
                firstLayoutPass = false;
                portrait = false;
                renderPrintLayout();
                return;
            }
        }
        catch (OutOfMemoryError | RuntimeException e) {
            // Memory running out while scaling, or a zero scaled size rejected by
            // createScaledBitmap, ends here with the error dialog.
            showErrorDialog(getResources().getString(R.string.invalid_size_title),
                    getResources().getString(R.string.invalid_size_msg));
            return;
        }
    }

    public boolean portrait = true;
    /**
     * Screen size in pixels, the box the preview copy is fitted into.
     */
    public int screenHeight=0, screenWidth=0;
    public static String printFolder = "/Passport Photo/Print Image";


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_rotation:
                // Each toggle re-renders the whole sheet from sourceBitmap, including the scale
                // search.
                portrait = !portrait;
                renderPrintLayout();
                break;

            case R.id.done:
                final ProgressDialog saveImageDialog = ProgressDialog.show(this, "",
                        getResources().getString(R.string.save_image_), true);
                saveImageDialog.setCancelable(false);
                // The save work runs on a separate thread while the non-cancelable progress dialog
                // stays up; PrintSavedDialogListener runs when that dialog is dismissed.
                new Thread(new PhotoSaveTask(this, false, saveImageDialog)).start();
                saveImageDialog.setOnDismissListener(new PrintSavedDialogListener(this));
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the title bar
        setContentView(R.layout.activity_print_photo);

        printImageView = (ImageView) findViewById(R.id.print_img);
        rotateButton = (ImageView) findViewById(R.id.btn_rotation);
        doneButton = (ImageView) findViewById(R.id.done);

        rotateButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        Intent intent = getIntent();
        imageUri = intent.getData();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Bitmap toCropBitmap = null;

        BitmapFactory.Options options = null;

        try {

            // Must run before renderPrintLayout, which reads printWidth and printHeight.
            parseSizeInfo(intent.getExtras().getString("sizeInfo"));

            String imageFilePath = ImageUtils.getPath(imageUri, this);
            Log.i("texting", "Path " + imageFilePath);
            options = new BitmapFactory.Options();
            // A bounds-only decode loads no pixels, only outWidth and outHeight; the larger one,
            // e.g. 4000 for a 3000 x 4000 image, becomes the decode target.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(imageFilePath, options);
            int imageDimension = 0;
            if(options.outWidth > options.outHeight)
                imageDimension = options.outWidth;
            else
                imageDimension = options.outHeight;

            try {
                toCropBitmap = ImageUtils.decodeBitmap(ImageUtils.getPath(imageUri, this), imageDimension);
            }
            catch (Exception e) {
                e.printStackTrace();
                toCropBitmap = null;
            }

            sourceBitmap = toCropBitmap;

            if (sourceBitmap != null)
                renderPrintLayout();
            else
                showErrorDialog(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.import_error));
        }
        catch (IOException e) {
            // Only the first ImageUtils.getPath call sits outside the inner catch, so this is
            // where its IOException ends up: logged, with no layout rendered.
            e.printStackTrace();
        }

        // Wired after the try, so Back works even when loading failed.
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    /**
     * Uses the device-default dialog theme from Honeycomb on; the OK button's PrintDismissListener
     * is given this activity.
     */
    public final void showErrorDialog(String title, String message) {

        AlertDialog.Builder alertDialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }

        // set title
        alertDialogBuilder.setTitle(title)
            // set dialog icon
            .setIcon(R.mipmap.ic_launcher)
            // set message
            .setMessage(message)
            // set positive button
            .setPositiveButton(getResources().getString(R.string.ok), new PrintDismissListener(this))
            .create().show();
    }

    /**
     * Stores height in printWidth and width in printHeight, multiplying metric sizes by 12: a 35 x
     * 45 record gives printWidth 540 and printHeight 420. A JSON error is only logged and leaves
     * the fields at their earlier values, which start at 0.
     */
    public final void parseSizeInfo(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int width = jsonObject.getInt("width"), height = jsonObject.getInt("height");
            if (jsonObject.getInt("type") == PhotoSize.TYPE_PIXEL) {
                this.printWidth = height;
                this.printHeight =  width;
            }
            if (jsonObject.getInt("type") == PhotoSize.TYPE_METRIC) {
                this.printWidth = height*12;
                this.printHeight =  width * 12;
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
