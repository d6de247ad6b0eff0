/*
 * Volley error callback for the ad request; it prints the error's stack trace and sends no message
 * to any screen.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvavik.passportsizephoto.activity.SkipActivity;

/**
 * Invoked when response from the ad server fails
 */
public class NetworkErrorListener implements Response.ErrorListener {

    public NetworkErrorListener(SkipActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
