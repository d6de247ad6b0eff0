/*
 * Receives a loaded native ad and shows it in the main screen's placeholder, replacing any ad
 * shown before. The new ad is kept on the activity so that the next load can destroy it.
 */
package app.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.MainActivity;

public class AdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Destroys the previous ad before the field is overwritten, since after that the activity
        // no longer holds it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        LinearLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clears the container first so repeated loads don't stack ad views inside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
