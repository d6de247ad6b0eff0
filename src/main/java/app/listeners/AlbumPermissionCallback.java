package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.passportsizephoto.activity.Album_acti;

import java.util.ArrayList;

/**
 * Permission callback for album show
 */
public class AlbumPermissionCallback extends c.f.a.a.a_2 {

    public final AlbumClickListener owner;

    public AlbumPermissionCallback(AlbumClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Index 1 is recorded before either branch runs.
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
    public void b(Context context, ArrayList<String> arrayList) {
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
