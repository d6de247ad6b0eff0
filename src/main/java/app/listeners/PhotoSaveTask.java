/*
 * Writes the activity's printBitmap to a new timestamped file in the printFolder directory under
 * the public DCIM directory, as PNG or JPEG depending on saveAsPng, and asks the media scanner to
 * index it. The result is signalled through activity.savedFilePath: it is set to the file's path
 * before writing, and showError resets it to empty on any failure. The progress dialog is
 * dismissed on both the folder-failure path and after each write attempt, and
 * PrintSavedDialogListener decides from savedFilePath whether to finish the screen.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.PrintPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoSaveTask implements Runnable {
    private final PrintPhotoActivity activity;
    private final boolean saveAsPng;
    private final ProgressDialog dialog;

    public PhotoSaveTask(PrintPhotoActivity activity, boolean saveAsPng, ProgressDialog dialog) {
        this.activity = activity;
        this.saveAsPng = saveAsPng;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), PrintPhotoActivity.printFolder);
            // mkdirs runs only when the folder is missing; either branch dismisses the dialog.
            if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
                Log.d("", "Can't create directory to save image.");

                // showError runs before dismiss so savedFilePath is already empty when the close
                // is handled.
                showError(R.string.create_dir_err);
                dialog.dismiss();

            } else {
                // Names take the form Photo_ followed by the current time in milliseconds, plus
                // .png or .jpg.
                String baseName = "Photo_" + System.currentTimeMillis();
                String fileName;
                if (saveAsPng) {
                    fileName = baseName + ".png";
                } else {
                    fileName = baseName + ".jpg";
                }

                // savedFilePath holds the full path of the file about to be written.
                activity.savedFilePath = pictureFileDir.getPath() + File.separator + fileName;

                File pictureFile = new File(activity.savedFilePath);
                try {
                    // createNewFile is only attempted when no file exists at that path.
                    if (!pictureFile.exists())
                        pictureFile.createNewFile();

                    boolean written;
                    // Try-with-resources closes the stream even when compress or flush throws.
                    try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                        // Both formats are given quality 100; the PNG format ignores the quality
                        // value.
                        if (saveAsPng)
                            written = activity.printBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        else
                            written = activity.printBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    }
                    // A false result from compress is turned into an IOException so it reaches the
                    // same catch and error toast as other write failures.
                    if (!written)
                        throw new IOException("Can't write " + pictureFile);

                    // The scan request uses a file Uri built from the written file.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(R.string.error_while_saving);
                }
                // A one-second pause runs after both a successful and a failed write, before the
                // dialog closes.
                Thread.sleep(1000);
                dialog.dismiss();

            }
        } catch (Exception e) {

        }

    }

    /** Clears savedFilePath, so that the dialog's close keeps the screen open, and toasts on the UI thread. */
    private void showError(int messageId) {
        activity.savedFilePath = "";
        activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(messageId), Toast.LENGTH_LONG).show());
    }
}
