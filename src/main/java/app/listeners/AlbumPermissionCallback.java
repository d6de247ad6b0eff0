/*
 * Reacts to the permission request started by AlbumClickListener, reaching MainActivity through
 * that listener's activity field. On grant it records selectedIndex 1 on the activity, then either
 * shows a loaded interstitial or opens Album_acti directly. On denial it shows a short toast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.passportsizephoto.activity.Album_acti;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * Permission callback for album show
 */
public class AlbumPermissionCallback extends PermissionHandler {

    public final AlbumClickListener owner;

    public AlbumPermissionCallback(AlbumClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        // Set first, so the value is in place whether the interstitial or Album_acti comes next.
        owner.activity.selectedIndex = 1;
        // When interstitialAd exists and is loaded, show() is called instead of starting
        // Album_acti here.
        if (owner.activity.interstitialAd != null && owner.activity.interstitialAd.isLoaded()) {
            owner.activity.interstitialAd.show();
        } else {
            Intent i = new Intent(owner.activity, Album_acti.class);
            owner.activity.startActivity(i);
        }
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
