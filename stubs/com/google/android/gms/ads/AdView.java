// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView): an ads service that
// is not rebuilt here. Only the members the app calls. The banner is an empty view of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The banner takes the size's height (dp to px) once it is set. */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        requestLayout();
    }

    /** Every request fills: the banner keeps the request and shows its (empty) content. */
    public void loadAd(AdRequest request) {
        this.request = request;
        invalidate();
    }
}
