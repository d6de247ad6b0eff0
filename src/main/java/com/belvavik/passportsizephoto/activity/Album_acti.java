/*
 * Album screen with two tab labels over one fragment container. Each tab's click listener is built
 * with a tab constant. showTab swaps in a fresh fragment for that tab and recolours both labels.
 * The photos tab opens first.
 */
package com.belvavik.passportsizephoto.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvavik.passportsizephoto.R;

import app.listeners.AlbumBackClickListener;
import app.listeners.AlbumTabClickListener;
import app.passport.gallery.GalleryFragment;
import app.passport.gallery.PhotoGalleryFragment;

/**
 * The album: saved photos (PhotoGalleryFragment) and prints (GalleryFragment), one tab each.
 */
public class Album_acti extends FragmentActivity {

    /**
     * Tab codes each AlbumTabClickListener is built with; showTab treats every value but
     * TAB_PHOTOS as prints.
     */
    public static final int TAB_PHOTOS = 0;
    public static final int TAB_PRINTS = 1;

    public TextView photosTab, printsTab;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album);
        findViewById(R.id.btn_back).setOnClickListener(new AlbumBackClickListener(this));
        photosTab = (TextView) findViewById(R.id.tab_photos);
        printsTab = (TextView) findViewById(R.id.tab_prints);
        photosTab.setOnClickListener(new AlbumTabClickListener(this, TAB_PHOTOS));
        printsTab.setOnClickListener(new AlbumTabClickListener(this, TAB_PRINTS));
        // Called last, because showTab recolours photosTab and printsTab, which must already be
        // found.
        showTab(TAB_PHOTOS);
    }

    public void showTab(int tab) {
        Fragment fragment = tab == TAB_PHOTOS ? new PhotoGalleryFragment() : new GalleryFragment();
        // replace removes the previous tab's fragment, so reopening a tab starts it anew.
        getSupportFragmentManager().beginTransaction().replace(R.id.album_container, fragment).commit();
        // The open tab is the dark one.
        photosTab.setBackgroundColor(tab == TAB_PHOTOS ? 0xFF1565C0 : 0xFFE3F2FD);
        // The closed tab swaps the colours: its text takes the open tab's background colour.
        photosTab.setTextColor(tab == TAB_PHOTOS ? Color.WHITE : 0xFF1565C0);
        printsTab.setBackgroundColor(tab == TAB_PRINTS ? 0xFF1565C0 : 0xFFE3F2FD);
        printsTab.setTextColor(tab == TAB_PRINTS ? Color.WHITE : 0xFF1565C0);
    }
}
