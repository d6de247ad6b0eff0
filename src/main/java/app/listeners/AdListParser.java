/*
 * Parses the ad server's JSON text off the main thread into three static lists on SkipActivity,
 * then reports the outcome to the handler that SkipActivity.getMessageHandler returns. The
 * top-level "data" array is read by position: element 0 holds "applist", element 1 "small_ad" and
 * element 2 "medium_ad". These become ServiceItem, PromoItem and MediumAd objects, and entries
 * whose package contains this app's own package name are dropped. Message 1 reports a full parse,
 * 2 a JSON error and 3 a null reference; items appended before an error stay in the lists.
 */
package app.listeners;

import com.belvavik.passportsizephoto.activity.SkipActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ServiceItem;
import app.model.MediumAd;
import app.model.PromoItem;

/**
 * Parses JSON ad data and populates application state on background thread
 */
public class AdListParser implements Runnable {

    /**
     * Supplies the activity whose package name filters the entries and whose handler receives the
     * result message.
     */
    public final AdResponseListener listener;
    public final String json;

    public AdListParser(AdResponseListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // From here on, any missing key or wrong value type throws JSONException and jumps to
            // the catch that sends message 2.
            JSONObject object = new JSONObject(json);
            // "data" must hold at least three objects in this fixed order; asking for an index
            // past its end throws JSONException, so a short array also ends as message 2.
            JSONArray dataArray = object.getJSONArray("data");

            // APPs
            JSONObject appobj = dataArray.getJSONObject(0);
            JSONArray jsonArray =  appobj.getJSONArray("applist");
            for (int k = 0; k < jsonArray.length(); k++) {

                JSONObject moreObject = jsonArray.getJSONObject(k);
                String app_name = moreObject.getString("app_name");
                String app_icon = moreObject.getString("app_icon");
                String app_package = moreObject.getString("app_package");
                String app_description = moreObject.getString("app_description");

                ServiceItem serviceItem = new ServiceItem();
                serviceItem.name = app_name;
                serviceItem.icon = app_icon;
                serviceItem.packageName = app_package;

                // This is a substring match, not equality: with own package p.q, entries for p.q
                // and p.q.pro are both skipped.
                if (!app_package.contains(listener.activity.getPackageName()))
                    SkipActivity.services.add(serviceItem);
            }

            // Small Ads
            JSONObject smallobj = dataArray.getJSONObject(1);
            JSONArray jsonArray2 =  smallobj.getJSONArray("small_ad");

            for (int k = 0; k < jsonArray2.length(); k++) {

                JSONObject object2 = jsonArray2.getJSONObject(k);
                String title = object2.getString("title");
                String icon = object2.getString("icon");
                String description = object2.getString("description");
                String app_package = object2.getString("app_package");
                String button = object2.getString("button");

                PromoItem promoItem2 = new PromoItem();
                promoItem2.title = title;
                promoItem2.imageUrl = icon;
                promoItem2.description = description;
                promoItem2.packageName = app_package;
                promoItem2.buttonText = button;

                if (!app_package.contains(listener.activity.getPackageName()))
                    SkipActivity.promoItems.add(promoItem2);
            }

            // Medium Ads
            JSONObject mediumObj = dataArray.getJSONObject(2);
            JSONArray jsonArray3 =  mediumObj.getJSONArray("medium_ad");

            for (int j = 0; j < jsonArray3.length(); j++) {

                JSONObject object3 = jsonArray3.getJSONObject(j);
                String title = object3.getString("title");
                String icon = object3.getString("icon");
                String description = object3.getString("description");
                String app_package = object3.getString("app_package");
                String button = object3.getString("button");
                String banner = object3.getString("banner");

                MediumAd pItem = new MediumAd();
                pItem.title = title;
                pItem.imageUrl = icon;
                pItem.description = description;
                pItem.packageName = app_package;
                pItem.buttonText = button;
                pItem.bannerUrl = banner;

                if (!app_package.contains(listener.activity.getPackageName()))
                    SkipActivity.mediumAds.add(pItem);

            }

            // Reached only when all three arrays parsed without an exception; message 1 tells the
            // handler the lists are filled.
            SkipActivity.getMessageHandler(listener.activity)
                    .sendEmptyMessage(1);

        } catch (JSONException e) {
            SkipActivity.getMessageHandler(listener.activity)
                    .sendEmptyMessage(2);
            e.printStackTrace();
        } catch (NullPointerException e) {
            // Null references raised while parsing are reported as message 3 rather than ending
            // the worker thread with an uncaught exception.
            SkipActivity.getMessageHandler(listener.activity)
                    .sendEmptyMessage(3);
            e.printStackTrace();
        }
    }
}
