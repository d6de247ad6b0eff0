/*
 * Bitmap and path helpers for the photo flow. getPath turns a picked Uri into a readable file
 * path, and decodeBitmap loads that file at reduced size. fitBitmap and scaleBitmap resize the
 * result, and combineBitmaps masks a photo with a cut-out's alpha. The helpers keep no state and
 * do not recycle their inputs.
 */
package app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * A file path for the image behind the Uri: a file: Uri's own path, a content: Uri's _data
     * column when the provider has one, else a copy of its stream in the cache folder.
     */
    public static String getPath(Uri uri, Context context) throws IOException {
        // A Uri with no scheme is treated as a plain path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // A null cursor, a missing column, an empty result or a null value all fall through to
            // the stream copy below.
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) {
                        return cursor.getString(column);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Schemes other than file and content, such as android.resource, also reach here;
        // openInputStream throws FileNotFoundException for one it cannot open.
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        // One cache file per Uri, written afresh on each call.
        File copy = new File(context.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode()));
        // try-with-resources closes both streams even when a read or write fails; the IOException
        // then propagates to the caller.
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }

    /**
     * Decodes the file subsampled by the largest power of two that keeps its larger side at least
     * maxSide (a 4000 x 3000 file and maxSide 1080 decode at 2000 x 1500). Null when it is no image.
     */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int larger = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while the halved larger side would still be at least maxSide. For
        // 4000 and 1080: 4000 / 2 = 2000 passes, 4000 / 4 = 1000 fails, so sample is 2. A maxSide
        // of 0 or less keeps 1, as does a file that reports -1 sizes.
        while (maxSide > 0 && larger / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap up or down to the largest size that fits inside w x h, keeping its aspect.
     */
    public static Bitmap fitBitmap(Bitmap bitmap, int w, int h) {
        // Example: a 400 x 300 bitmap into 200 x 200 gives scale min(0.5, 0.667) = 0.5, so the
        // result is 200 x 150.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        // Math.max keeps each side at least 1 px, since createScaledBitmap rejects zero sizes.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scales the bitmap to exactly w x h.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        // The aspect ratio is not kept: a 400 x 300 bitmap scaled to 200 x 200 is squeezed more
        // across than down.
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static Bitmap loadBitmap(Context context, int drawableRes) {
        // Null when the resource cannot be decoded as a bitmap, for example a vector drawable.
        return BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }

    /**
     * The drawable decoded and stretched to w x h, e.g. a transparency checker filling the editing area.
     */
    public static Bitmap loadScaledBitmap(Context context, int drawableRes, int w, int h) {
        return scaleBitmap(loadBitmap(context, drawableRes), w, h);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 110 dp at density 1.5 gives 165.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The image kept only where the same-sized cut-out is opaque: the cut-out's alpha is the mask
     * and its colours are not used.
     */
    public static Bitmap combineBitmaps(Bitmap image, Bitmap cutOut) {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The image goes down first because DST_IN keeps the destination, here the image, scaled
        // by the source alpha, here the cut-out.
        canvas.drawBitmap(image, 0, 0, null);
        Paint mask = new Paint();
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(cutOut, 0, 0, mask);
        return result;
    }
}
