package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.SaveImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes sourceBitmap to a timestamped file under DCIM/folderPath and has the media scanner index
 * it. It then dismisses the progress dialog, also when the save fails.
 */
public class SaveImageToGalleryRunnable implements Runnable {

    public final SaveImageActivity activity;
    public final boolean usePng;
    public final ProgressDialog progressDialog;

    public SaveImageToGalleryRunnable(SaveImageActivity saveImageActivity, boolean usePng, ProgressDialog progressDialog) {
        this.activity = saveImageActivity;
        this.usePng = usePng;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), SaveImageActivity.folderPath);
            // Proceeds when the folder exists or was just created. Otherwise it logs, shows the
            // create-dir error and closes the dialog with no saved file.
            if (folder.exists() || folder.mkdirs()) {
                // The name comes from the current time in milliseconds, giving
                // "Photo_<millis>.png" or ".jpg".
                String baseName = "Photo_" + System.currentTimeMillis();
                String fileName = this.usePng ? baseName + ".png" : baseName + ".jpg";
                this.activity.savedImagePath = folder.getPath() + File.separator + fileName;
                File imageFile = new File(this.activity.savedImagePath);
                try {
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }
                    boolean written;
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        if (this.usePng) {
                            // Quality 100 is the maximum. PNG is lossless and ignores the quality
                            // value.
                            written = this.activity.sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } else {
                            written = this.activity.sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        }
                        fileOutputStream.flush();
                    }
                    if (!written) {
                        throw new IOException("Can't write " + imageFile);
                    }
                    // The scan broadcast lets gallery apps see the new file.
                    this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                } catch (Exception e) {
                    // A write failure is shown, and the dialog is dismissed after the pause with
                    // no saved file.
                    e.printStackTrace();
                    showError(R.string.error_while_saving);
                }
                // Keeps the progress dialog up for at least one second.
                Thread.sleep(1000);
                this.progressDialog.dismiss();
                return;
            }
            Log.d("", "Can't create directory to save image.");
            showError(R.string.create_dir_err);
            this.progressDialog.dismiss();
        } catch (Exception unused) {
        }
    }

    /** Clears savedImagePath, so that the dialog's close opens no share screen, and toasts on the UI thread. */
    private void showError(int messageId) {
        this.activity.savedImagePath = null;
        this.activity.runOnUiThread(() -> Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(messageId), Toast.LENGTH_LONG).show());
    }
}
