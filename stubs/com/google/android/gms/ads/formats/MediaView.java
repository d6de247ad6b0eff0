// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats.MediaView): an ads
// service that is not rebuilt here. The stand-in's ads have no media, so it stays empty.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
