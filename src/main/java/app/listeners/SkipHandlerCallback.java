/*
 * Handles messages for the skip screen's handler. For message 1 with a non-empty static service
 * list, it stores the list as JSON under "service" in the default preferences. It then replaces
 * the loading layout with the apps layout and binds the list to a ServiceAdapter whose clicks go
 * to StoreLinkItemListener. Any other message, or an empty list, changes nothing. It returns false
 * in every case, so the Handler also runs its own handleMessage.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;

import com.belvavik.passportsizephoto.activity.SkipActivity;

import app.adapters.ServiceAdapter;
import app.model.ServiceItem;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.Streams;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

public class SkipHandlerCallback implements Handler.Callback {
    public final SkipActivity activity;

    public SkipHandlerCallback(SkipActivity skipActivity) {
        this.activity = skipActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1 && SkipActivity.services.size() > 0) {
            ArrayList<ServiceItem> services = SkipActivity.services;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
            // Serializes the service list to JSON for the preferences.
            Gson serializer = new Gson();
            String json;
            if (services == null) {
                JsonNull jsonNull = JsonNull.INSTANCE;
                StringWriter writer = new StringWriter();
                try {
                    serializer.toJson(jsonNull, serializer.newJsonWriter(Streams.writerForAppendable(writer)));
                } catch (IOException e) {
                    // An IOException from the writer is rethrown unchecked as JsonIOException.
                    throw new JsonIOException(e);
                }
                json = writer.toString();
            } else {
                // The list's runtime class is passed as the type to serialize.
                Class<?> type = services.getClass();
                StringWriter writer = new StringWriter();
                try {
                    serializer.toJson(services, type, serializer.newJsonWriter(Streams.writerForAppendable(writer)));
                } catch (IOException e) {
                    // An IOException from the writer is rethrown unchecked as JsonIOException.
                    throw new JsonIOException(e);
                }
                json = writer.toString();
            }
            editor.putString("service", json);
            // commit writes synchronously, so the JSON is stored before the list is shown.
            editor.commit();
            this.activity.appsLayout.setVisibility(View.VISIBLE);
            this.activity.loadingLayout.setVisibility(View.GONE);
            // The adapter receives the static list itself. Its click listener is built around this
            // callback and reaches the activity through it.
            this.activity.serviceList.setAdapter(new ServiceAdapter(this.activity, SkipActivity.services, new StoreLinkItemListener(this)));
        }
        return false;
    }
}
