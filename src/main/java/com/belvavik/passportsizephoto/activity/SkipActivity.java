/*
 * Runs the promo screen. onCreate empties the three shared static lists, creates a main-thread
 * Handler and sets up a three-column grid. It then queues one POST to the promo URL through
 * Volley, with AdResponseListener and NetworkErrorListener taking the outcome. Results come back
 * to this activity through messageHandler, which getMessageHandler exposes to code that holds only
 * the activity. The back key opens an exit dialog whose promo block is filled, from a random entry
 * of promoItems, only when that list is not empty.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.belvavik.passportsizephoto.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

import app.listeners.AdResponseListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.FinishClickListener;
import app.listeners.NetworkErrorListener;
import app.listeners.PackageSignRequest;
import app.listeners.SkipAdStoreClickListener;
import app.listeners.SkipAppStoreClickListener;
import app.listeners.SkipHandlerCallback;
import app.listeners.SkipHomeClickListener;
import app.model.MediumAd;
import app.model.PromoItem;
import app.model.ServiceItem;

/**
 * The promo screen: asks the promo server for its lists, shows the promoted apps once they arrive
 * and leads on to the main menu with the start button.
 */
public class SkipActivity extends Activity {

    /** Filled by AdListParser on its worker thread; read here, by MainActivity and the store listeners. */
    public static ArrayList<ServiceItem> services = new ArrayList<>();
    /**
     * Shared as statics like services, so every SkipActivity instance and its listeners see the
     * same lists.
     */
    public static ArrayList<PromoItem> promoItems = new ArrayList<>();
    public static ArrayList<MediumAd> mediumAds = new ArrayList<>();

    public View appsLayout, loadingLayout;
    public RecyclerView serviceList;
    public Handler messageHandler;

    /**
     * The parser thread reports here; SkipHandlerCallback runs on the main thread.
     */
    public static Handler getMessageHandler(SkipActivity activity) {
        return activity.messageHandler;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_skip);
        // The parser only appends, so each visit starts from empty lists.
        services.clear();
        promoItems.clear();
        mediumAds.clear();
        // Bound to the main looper, so messages sent from another thread are handled on the UI
        // thread; it is created before the request is queued, so it is set by the time any reply
        // arrives.
        messageHandler = new Handler(Looper.getMainLooper(), new SkipHandlerCallback(this));
        loadingLayout = findViewById(R.id.lin_loading);
        appsLayout = findViewById(R.id.lin_apps);
        serviceList = (RecyclerView) findViewById(R.id.rec_services);
        // Three cells per row for the service grid.
        serviceList.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.btn_start).setOnClickListener(new SkipHomeClickListener(this));
        // A new request queue is made on every onCreate, and each listener is given this activity.
        Volley.newRequestQueue(this).add(new PackageSignRequest(this, Request.Method.POST, getString(R.string.promo_url),
                new AdResponseListener(this), new NetworkErrorListener(this)));
    }

    @Override
    public void onBackPressed() {
        // The same exit dialog as the main menu's, with a promo item when the server sent some.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither the back key nor a tap outside closes it; the yes and no
        // buttons are left to do that.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        ((TextView) dialog.findViewById(R.id.txt_back)).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.txt_exit)).setVisibility(View.VISIBLE);
        ((Button) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new FinishClickListener(this));
        ((Button) dialog.findViewById(R.id.btn_no)).setOnClickListener(new DialogDismissClickListener(this, dialog));
        // The ad block and the banner start hidden, so with an empty promoItems the dialog shows
        // only the exit question.
        LinearLayout adLayout = (LinearLayout) dialog.findViewById(R.id.dAdLayout);
        adLayout.setVisibility(View.GONE);
        dialog.findViewById(R.id.dImgBanner).setVisibility(View.GONE);
        dialog.show();
        // The promo block is filled after show(); the size check also keeps nextInt from being
        // called with 0, which would throw.
        if (promoItems.size() > 0) {
            // nextInt(size) gives 0 to size-1; with 4 items the index is one of 0, 1, 2 or 3.
            int index = new Random().nextInt(promoItems.size());
            PromoItem item = promoItems.get(index);
            adLayout.setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.dAppTitle)).setText(item.title);
            ((TextView) dialog.findViewById(R.id.dAppDesc)).setText(item.description);
            Button install = (Button) dialog.findViewById(R.id.dAppButton);
            install.setText(item.buttonText);
            Glide.with(this).load(item.imageUrl).into((ImageView) dialog.findViewById(R.id.dImgIcon));
            // The row and the button get the same index, so both act on the item whose title and
            // icon are shown.
            adLayout.setOnClickListener(new SkipAppStoreClickListener(this, index));
            install.setOnClickListener(new SkipAdStoreClickListener(this, index));
        }
    }
}
