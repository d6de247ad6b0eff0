package app.listeners;

import com.android.volley.Response;
import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Invoked when the ad server responds with the download results
 */
public class AdResponseListener implements Response.Listener<String> {

    public final SkipActivity activity;

    public AdResponseListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Parsing moves off the main thread, with one new thread per response. AdListParser
        // reports back through the activity's handler.
        Thread populateThread = new Thread(new AdListParser(this, response));
        populateThread.start();
        // Populate data and send Message to indicate change
    }
}
