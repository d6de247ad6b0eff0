/*
 * Runs when a native ad has loaded. It makes the share screen's template view visible, styles it
 * with the screen's background drawable and hands it the ad.
 */
package app.listeners;

import android.view.View;

import com.belvavik.passportsizephoto.R;
import com.belvavik.passportsizephoto.activity.ShareImageActivity;
import com.belvavik.passportsizephoto.ad.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.TemplateStyle;

public class ShareTemplateAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ShareImageActivity activity;

    public ShareTemplateAdListener(ShareImageActivity shareImageActivity) {
        this.activity = shareImageActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        TemplateView templateView = (TemplateView) this.activity.findViewById(R.id.my_template);
        // The template view is made visible only here, once an ad exists. If no ad loads, this
        // code never runs.
        templateView.setVisibility(View.VISIBLE);
        TemplateStyle style = new TemplateStyle();
        style.backgroundDrawable = ShareImageActivity.getBackgroundDrawable(this.activity);
        templateView.setStyles(style);
        templateView.setNativeAd(unifiedNativeAd);
    }
}
