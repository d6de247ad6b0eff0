/*
 * Stand-in for the square camera library's ImageParameters (the library is not served here),
 * written from its callers PreviewLayoutListener (the fields) and ImageParametersCreator (the
 * Parcel constructor). The camera fragment CameraFragment keeps it across a restart of its screen.
 */
package com.desmond.squarecamera;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageParameters implements Parcelable {

    public static final Parcelable.Creator<ImageParameters> CREATOR = new ImageParametersCreator();

    // Height and width of the covers that hide the preview outside its centre square.
    public int coverHeight;
    public int coverWidth;
    // Measured height and width of the preview view.
    public int previewHeight;
    public int previewWidth;

    public ImageParameters() {
    }

    public ImageParameters(Parcel in) {
        coverHeight = in.readInt();
        coverWidth = in.readInt();
        previewHeight = in.readInt();
        previewWidth = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(coverHeight);
        out.writeInt(coverWidth);
        out.writeInt(previewHeight);
        out.writeInt(previewWidth);
    }
}
