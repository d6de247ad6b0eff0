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

/**
 * Writes printBitmap as PNG or JPEG to a new file under DCIM/printFolder off the UI thread, then
 * asks the media scanner to index it.
 */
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
            // mkdirs runs only when the folder is missing; the dialog is dismissed only from the
            // else branch.
            if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
                Log.d("", "Can't create directory to save image.");

                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();

            } else {
                // A millisecond timestamp keeps file names distinct, e.g. Photo_<millis>.png.
                String fileName = "Photo_" + System.currentTimeMillis();
                String afn;
                if (saveAsPng) {
                    afn = fileName + ".png";
                } else {
                    afn = fileName + ".jpg";
                }

                // lastSizeInfo holds the full path of the file about to be written.
                activity.lastSizeInfo = pictureFileDir.getPath() + File.separator + afn;

                File pictureFile = new File(activity.lastSizeInfo);
                try {
                    if (!pictureFile.exists())
                        pictureFile.createNewFile();

                    FileOutputStream fos = new FileOutputStream(pictureFile);
                    // Quality 100; PNG is lossless and ignores this value.
                    if (saveAsPng)
                        activity.printBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    else
                        activity.printBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    // The broadcast lets the gallery find the new file.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached even when writing failed, so the dialog always closes on this branch.
                Thread.sleep(1000);
                dialog.dismiss();

            }
        } catch (Exception e) {

        }

    }
}
