/*
 * Inflates native_template into itself and keeps its child views in fields. setNativeAd first
 * registers the headline, body, icon and call-to-action views with the UnifiedNativeAdView, then
 * fills them, and hands the ad over last. setStyles only swaps the background drawable. The
 * private show helper hides a text view for null text and shows it otherwise, so a view hidden for
 * one ad reappears for the next.
 */
package com.belvavik.passportsizephoto.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.TemplateStyle;

/**
 * A small native ad card (layout native_template): icon, headline, body and call to action inside a
 * UnifiedNativeAdView. Assets the ad does not have are hidden.
 */
public class TemplateView extends FrameLayout {
    public UnifiedNativeAdView nativeAdView;
    public View background;
    public TextView headlineView, bodyView;
    public ImageView iconView;
    public Button callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this frame as root, the layout's views are attached under it, so the findViewById
        // calls below find them.
        inflate(context, R.layout.native_template, this);
        nativeAdView = findViewById(R.id.template_ad_view);
        background = findViewById(R.id.template_background);
        headlineView = findViewById(R.id.template_headline);
        bodyView = findViewById(R.id.template_body);
        iconView = findViewById(R.id.template_icon);
        callToActionView = findViewById(R.id.template_call_to_action);
    }

    public void setStyles(TemplateStyle style) {
        // Uses the drawable as given; a null backgroundDrawable clears the background.
        background.setBackground(style.backgroundDrawable);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setCallToActionView(callToActionView);
        // The headline is set without a null check, unlike the body and the call to action.
        headlineView.setText(nativeAd.getHeadline());
        show(bodyView, nativeAd.getBody());
        show(callToActionView, nativeAd.getCallToAction());
        // Checked before getDrawable is called, because getIcon can be null here.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
    }

    private static void show(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
