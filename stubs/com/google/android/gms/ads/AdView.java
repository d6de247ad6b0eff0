// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView): an ads service that
// is not rebuilt here. Only the members the app calls. The banner is an empty view of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View with no children, whereas the real AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    // Every unit is served alike.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** The banner is as high as its size (dp to px), whatever room its parent offers. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : Math.round(adSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /** Every request fills: the banner shows its (empty) content. */
    public void loadAd(AdRequest request) {
        invalidate();
    }
}
