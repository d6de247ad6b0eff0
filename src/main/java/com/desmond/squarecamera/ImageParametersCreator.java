/*
 * Parcelable.Creator for ImageParameters. createFromParcel hands the Parcel to ImageParameters'
 * Parcel constructor, and newArray returns a typed array of the requested size.
 */
package com.desmond.squarecamera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ImageParameters from a Parcel for the Parcelable mechanism.
 */
public final class ImageParametersCreator implements Parcelable.Creator<ImageParameters> {
    @Override
    public ImageParameters createFromParcel(final Parcel source) {
        // The constructor must read fields in the same order they were written.
        return new ImageParameters(source);
    }

    @Override
    public ImageParameters[] newArray(final int size) {
        // Every element starts out null.
        return new ImageParameters[size];
    }
}
