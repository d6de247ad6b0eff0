/*
 * Builds a banner AdView in code, attaches it to the given container, sizes it as an anchored
 * adaptive banner for the current orientation, starts loading, and returns the view to the caller.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.belvavik.passportsizephoto.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The adaptive banner that the Straighten and Crop screens show at their foot.
 */
public class BannerAds {

    /** Puts a new banner, as wide as the container, in it and requests its ad. */
    public static AdView load(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_ads));
        // Clearing first keeps repeated calls from stacking banners.
        container.removeAllViews();
        container.addView(adView);

        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float adWidthPixels = container.getWidth();
        // Not laid out yet: use the screen width.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        // The adaptive size takes a width in dp, so the pixel width is divided by density: 1080 px
        // at density 3.0 gives 360 dp. The size is set before loadAd is called.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
