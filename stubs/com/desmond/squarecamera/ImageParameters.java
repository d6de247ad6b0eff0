/*
 * Stand-in for the square camera library's ImageParameters (the library is not served here),
 * written from its callers c.c.a.a_2 (the fields) and c.c.a.h (the Parcel constructor). The camera
 * fragment c.c.a.e_2 keeps it across a restart of its screen.
 */
package com.desmond.squarecamera;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageParameters implements Parcelable {

    public static final Parcelable.Creator<ImageParameters> CREATOR = new c.c.a.h();

    // Height and width of the covers that hide the preview outside its centre square.
    public int d;
    public int e;
    // Measured height and width of the preview view.
    public int f;
    public int g;

    public ImageParameters() {
    }

    public ImageParameters(Parcel in) {
        d = in.readInt();
        e = in.readInt();
        f = in.readInt();
        g = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(d);
        out.writeInt(e);
        out.writeInt(f);
        out.writeInt(g);
    }
}
