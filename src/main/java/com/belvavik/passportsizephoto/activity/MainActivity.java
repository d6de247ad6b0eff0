/*
 * Runs the app's home screen. onCreate looks up the entry rows and gives each a listener object
 * built with this activity, starts a native ad load and an interstitial load, and fills a
 * three-column grid from a JSON list kept in default shared preferences. Picked images come back
 * through onActivityResult, which stores the URI in imageUri and then either shows the loaded
 * interstitial or starts OrientationActivity with that URI. The back key opens an exit dialog that
 * may show one entry picked at random from SkipActivity.promoItems. rateApp, checkPermissions and
 * populateNativeAdView are public and are not called anywhere in this class.
 */
package com.belvavik.passportsizephoto.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import app.listeners.GalleryPermissionCallback;
import app.listeners.MainFinishClickListener;
import app.listeners.MainDialogDismissListener;
import app.listeners.MainAppStoreClickListener;
import app.listeners.MainAdStoreClickListener;
import app.listeners.PhotoPickClickListener;
import app.listeners.AlbumClickListener;
import app.listeners.CameraClickListener;
import app.listeners.MainActionClickListener;
import app.listeners.ShareClickListener;
import app.listeners.StoreOpenCallback;
import app.listeners.AdLoadListener;
import app.listeners.AdFailListener;
import app.listeners.AdVideoEndListener;
import app.listeners.AlbumNavigationAdListener;
import app.adapters.ServiceAdapter;
import app.model.ServiceItem;
import app.model.PromoItem;
import app.model.ServiceTypeToken;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.belvavik.passportsizephoto.R;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends Activity {

    /**
     * Passed whole to Permissions.check by checkPermissions, so all four permissions are requested
     * in a single call.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK};
    /**
     * Built once in onCreate and read in onActivityResult; while it is null or still loading,
     * results go straight to OrientationActivity.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout topLayout;
    public RecyclerView adsRecycler;
    /**
     * Starts empty, but onCreate replaces it with the parsed preference value, which is null when
     * no "service" key is stored, so code after onCreate must check for null and not only for
     * emptiness.
     */
    public ArrayList<ServiceItem> serviceItems = new ArrayList<>();
    public LinearLayout startLayout, creationLayout, shareLayout, rateLayout;
    /**
     * Reset to 0 each time an image result is accepted; this class never reads it.
     */
    public int selectedIndex = 0;
    public UnifiedNativeAd nativeAd;
    /**
     * Set from the result intent's data before either branch, so the interstitial path and the
     * direct start both see the latest pick.
     */
    public Uri imageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code other than RESULT_OK, such as a cancelled picker, is ignored without a
        // toast.
        if (resultCode == RESULT_OK) {
            // Both request codes end in the same flow. Each checks for a null intent and shows a
            // toast instead.
            if (requestCode == 764) {
                if (intent != null) {
                    imageUri = intent.getData();
                    selectedIndex = 0;
                    // When the interstitial exists and is loaded, the return skips
                    // opening OrientationActivity from this method.
                    if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                        this.interstitialAd.show();
                        return;
                    }
                    // The URI travels as the intent's data, not as an extra.
                    Intent orientationIntent = new Intent(this, OrientationActivity.class);
                    orientationIntent.setData(this.imageUri);
                    startActivity(orientationIntent);
                    return;
                }
                // Reached only when request 764 returns a null intent; control then drops to the
                // 872 check, which does not match, so the method ends.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show();
            }
            if (requestCode == 872) {
                if (intent == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show();
                    return;
                }
                imageUri = intent.getData();
                selectedIndex = 0;
                if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                    return;
                }
                Intent orientationIntent = new Intent(this, OrientationActivity.class);
                orientationIntent.setData(this.imageUri);
                startActivity(orientationIntent);
            }
        }
    }

    /**
     * Builds the store URL from this app's own package name; if no activity can handle ACTION_VIEW
     * for it, the ActivityNotFoundException becomes a toast instead of a crash.
     */
    public void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The SDK is set up before any ad loader or interstitial is built below.
        MobileAds.initialize(this);
        startLayout = (LinearLayout) findViewById(R.id.lin_start);
        creationLayout = (LinearLayout) findViewById(R.id.lin_creration);
        shareLayout = (LinearLayout) findViewById(R.id.lin_share);
        rateLayout = (LinearLayout) findViewById(R.id.lin_rate);
        topLayout = (LinearLayout) findViewById(R.id.linTop1);
        adsRecycler = (RecyclerView) findViewById(R.id.m_recAds);
        // The native ad unit id comes from string resources; AdLoadListener receives the loaded
        // UnifiedNativeAd and AdFailListener gets load failures, and both are given this activity.
        String adId=getResources().getString(R.string.admob_ad_unit_id);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adId);
        adLoaderBuilder.forUnifiedNativeAd(new AdLoadListener(this));
        // Default video options, built only because NativeAdOptions takes a VideoOptions value.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);

        AdFailListener adFailListener = new AdFailListener(this);
        adLoaderBuilder.withAdListener(adFailListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        // Both ad loads are asynchronous; nothing later in onCreate waits for them.
        adLoader.loadAd(adRequest);
        // The field is null on a fresh instance, so this block runs once per creation and sets the
        // unit id before the load request is made.
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
            AdRequest interstitialRequest = interstitialRequestBuilder.build();
            this.interstitialAd.loadAd(interstitialRequest);
            this.interstitialAd.setAdListener(new AlbumNavigationAdListener(this));
        }
        startLayout.setOnClickListener(new PhotoPickClickListener(this));
        // The camera entry beside it; its photo comes back under request 872.
        findViewById(R.id.lin_camera).setOnClickListener(new CameraClickListener(this));
        creationLayout.setOnClickListener(new AlbumClickListener(this));
        this.rateLayout.setOnClickListener(new MainActionClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        // Three service cells per grid row.
        adsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Parse the stored service list from its JSON form
        Gson gson = new Gson();
        // Null when no list has ever been saved, which leaves parsed null and skips all grid setup
        // below.
        String serviceJson = sharedPreferences.getString("service", null);
        // This Type picks the Gson adapter that reads the stored list.
        Type serviceType = new ServiceTypeToken().getType();
        Object parsed = null;
        if (serviceJson != null) {
            // The reader's lenient flag is taken from the Gson instance, then its earlier value from
            // isLenient() is kept so the finally block can restore it even when parsing throws.
            JsonReader reader = gson.newJsonReader(new StringReader(serviceJson));
            boolean wasLenient = reader.isLenient();
            boolean isEmpty = true;
            // Lenient mode accepts relaxed JSON such as unquoted names or single-quoted strings.
            reader.setLenient(true);
            try {
                // peek forces the first token. An EOFException here means the text holds no JSON
                // value at all, for example only whitespace, and leaves parsed null instead of
                // failing.
                reader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(TypeToken.get(serviceType)).read(reader);
            } catch (EOFException e) {
                // Once a token has been seen, running out of input means the document was cut off,
                // so this becomes a JsonSyntaxException and onCreate throws.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                // Raised when a token has the wrong kind for the target type, for example an
                // object where the list adapter expects an array.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                reader.setLenient(wasLenient);
            }
            // This check runs only for a non-null result, after leniency is restored; any content
            // left after the first value makes onCreate throw instead of ignoring it silently.
            if (parsed != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Unchecked cast of the adapter's result; the value stays null when the key is missing or
        // the text was empty.
        serviceItems = (ArrayList<ServiceItem>) parsed;
        // When the list is null, topLayout keeps its layout-defined visibility and the recycler
        // gets no adapter.
        if (this.serviceItems != null) {
            if (serviceItems.size() > 0) {
                // The shuffle works in place, so each creation shows a new order; the adapter
                // receives this same list object.
                Collections.shuffle(this.serviceItems);
                this.topLayout.setVisibility(View.VISIBLE);
                adsRecycler.setAdapter(new ServiceAdapter(this, this.serviceItems, new StoreOpenCallback(this)));
            } else {
                this.topLayout.setVisibility(View.GONE);
            }
        }
        // The recycler cannot take focus and linFocus takes it, so initial focus stays off the
        // grid.
        adsRecycler.setFocusable(false);
        findViewById(R.id.linFocus).requestFocus();
    }

    @Override
    public void onBackPressed() {
        // A new exit dialog is built on every back press. super.onBackPressed is never called, so
        // the activity stays open unless a dialog button's listener acts.
        Dialog dialog = new Dialog(this);
        // The window feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable false, the back key and taps outside do not close the dialog; it is
        // dismissed through its button listeners.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        TextView txtDesc = (TextView) dialog.findViewById(R.id.txt_exit);
        ((TextView) dialog.findViewById(R.id.txt_back)).setVisibility(View.GONE);
        txtDesc.setVisibility(View.VISIBLE);
        ((Button) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new MainFinishClickListener(this));
        ((Button) dialog.findViewById(R.id.btn_no)).setOnClickListener(new MainDialogDismissListener(this, dialog));
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.dAdLayout);
        // The promo block starts hidden and is shown only when SkipActivity has promos to offer.
        linearLayout.setVisibility(View.GONE);
        TextView mAppTitle = (TextView) dialog.findViewById(R.id.dAppTitle);
        TextView mAppDesc = (TextView) dialog.findViewById(R.id.dAppDesc);
        Button mBtnInstall = (Button) dialog.findViewById(R.id.dAppButton);
        ImageView mAppIcon = (ImageView) dialog.findViewById(R.id.dImgIcon);

        ImageView bIcon = (ImageView) dialog.findViewById(R.id.dImgBanner);
        // The banner image stays hidden in every case; only the icon is loaded.
        bIcon.setVisibility(View.GONE);

        // The dialog is shown before the promo fields are filled; the views below update while it
        // is already on screen.
        dialog.show();
        // promoItems is a static list on SkipActivity; when it is null or empty, the promo block
        // stays hidden.
        ArrayList<PromoItem> promoItems = SkipActivity.promoItems;
        if (promoItems != null && promoItems.size() > 0) {
            // nextInt(lastIndex + 1) covers 0 to size - 1. With 4 promos, lastIndex is 3 and
            // randomIndex is 0, 1, 2 or 3.
            int lastIndex = SkipActivity.promoItems.size() - 1;
            Random rand = new Random();
            int randomIndex = rand.nextInt(lastIndex + 1);
            linearLayout.setVisibility(View.VISIBLE);
            mAppTitle.setText(SkipActivity.promoItems.get(randomIndex).title);
            mAppDesc.setText(SkipActivity.promoItems.get(randomIndex).description);
            mBtnInstall.setText(SkipActivity.promoItems.get(randomIndex).buttonText);
            Glide.with(this).load(SkipActivity.promoItems.get(randomIndex).imageUrl).into(mAppIcon);
            // Both listeners get the same index, so tapping the block or the button refers to the
            // one promo shown.
            linearLayout.setOnClickListener(new MainAppStoreClickListener(this, randomIndex));
            mBtnInstall.setOnClickListener(new MainAdStoreClickListener(this, randomIndex));
        }
    }

    /**
     * Null rationale and options leave those to the library defaults; GalleryPermissionCallback
     * gets the outcome of the request.
     */
    public void checkPermissions() {
        Permissions.check(this, permissions, null, null, new GalleryPermissionCallback(this));
    }

    /**
     * First registers each child view with the ad view by id, then fills it. The headline is set
     * with no null check, but each optional asset that is null hides its view. Body, call to
     * action, price, store, rating and advertiser become INVISIBLE and keep their space, while a
     * missing icon becomes GONE and collapses. The casts require ad_call_to_action to be a Button,
     * ad_app_icon an ImageView and ad_stars a RatingBar.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read through getIcon(), which is null when the ad has none.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // The star rating is a Double; floatValue converts it for the RatingBar, so 4.5 is shown
        // as 4.5 stars.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called only after every asset view is registered and filled, so the ad is
        // bound to a fully populated view.
        unifiedNativeAdView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // A video listener is attached only when the ad has video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdVideoEndListener(this));
        }
    }
}
