/*
 * After the interstitial ad closes, starts loading the next one and then opens the screen chosen
 * before the ad was shown, using the activity's selectedIndex.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.belvavik.passportsizephoto.activity.Album_acti;
import com.belvavik.passportsizephoto.activity.MainActivity;
import com.belvavik.passportsizephoto.activity.OrientationActivity;

public class AlbumNavigationAdListener extends AdListener {
    public final MainActivity activity;

    @Override
    public void onAdLoaded() {}

    public AlbumNavigationAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Starts the next ad request before navigating away.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent;
        // Index 0 opens the orientation screen with the picked image URI, index 1 opens the album,
        // and any other value returns without navigating.
        if (activity.selectedIndex == 0) {
            intent = new Intent(activity, OrientationActivity.class);
            intent.setData(activity.imageUri);
        } else {
            if (activity.selectedIndex != 1) {
                return;
            }
            intent = new Intent(activity, Album_acti.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAdOpened() {}
}
