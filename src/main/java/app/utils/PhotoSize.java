/*
 * Holds one photo or page size with the flag drawable name, country and description that label it,
 * and derives the reduced crop aspect from width and height when it is built. getFlagResId turns
 * the drawable name into a resource id at run time, getSizeText formats the size with its unit,
 * and toString writes the six constructor fields as JSON. The aspect is not written, because the
 * constructor derives it again from width and height.
 */
package app.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A photo or page size: width x height in pixels (TYPE_PIXEL) or millimetres (TYPE_METRIC), with
 * the flag drawable name, country and description shown for it.
 */
public class PhotoSize {

    public static final int TYPE_PIXEL = 0;
    // Millimetres; custom sizes typed in cm or inches are converted to millimetres first.
    public static final int TYPE_METRIC = 1;

    public int width, height, type;
    public String drawableId, countryName, description;

    // The crop aspect: width:height reduced, so 35 x 45 gives 7:9.
    public int aspectX, aspectY;

    public PhotoSize(int width, int height, int type, String drawableId, String countryName, String description) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.drawableId = drawableId;
        this.countryName = countryName;
        this.description = description;
        // aspectX and aspectY are set only here, so assigning width or height afterwards does not
        // update them. The gcd is 0 only when both sides are 0; the sides are then kept unreduced
        // instead of dividing by zero. For example, 600 x 600 has divisor 600 and aspect 1:1.
        int divisor = gcd(width, height);
        this.aspectX = divisor == 0 ? width : width / divisor;
        this.aspectY = divisor == 0 ? height : height / divisor;
    }

    private static int gcd(int a, int b) {
        // Euclid's algorithm: gcd(35, 45) goes to gcd(45, 35), gcd(35, 10), gcd(10, 5), gcd(5, 0)
        // and gives 5. abs keeps the divisor positive when a side is negative.
        return b == 0 ? Math.abs(a) : gcd(b, a % b);
    }

    /**
     * The flag drawable's id, 0 when drawableId names none (custom sizes pass "").
     */
    public int getFlagResId(Context context) {
        // The name is looked up among this package's drawables at run time, so a misspelt name in
        // the catalogue shows only as a missing flag, not as a compile error.
        return context.getResources().getIdentifier(drawableId, "drawable", context.getPackageName());
    }

    /**
     * "35 x 45 mm" or "600 x 600 px", as the size lists show it.
     */
    public String getSizeText() {
        return width + " x " + height + (type == TYPE_PIXEL ? " px" : " mm");
    }

    /**
     * The JSON object that "prevSize" and "sizeInfo" carry, read back by OrientationActivity and
     * PrintPhotoActivity.parseSizeInfo.
     */
    @Override
    public String toString() {
        // The key strings are the ones the readers of this JSON look up, so renaming a key changes
        // what they find.
        try {
            JSONObject json = new JSONObject();
            json.put("width", width);
            json.put("height", height);
            json.put("type", type);
            json.put("drawableId", drawableId);
            json.put("countryName", countryName);
            json.put("description", description);
            return json.toString();
        } catch (JSONException e) {
            // put only throws for non-finite doubles, which no field here is.
            throw new IllegalStateException(e);
        }
    }
}
