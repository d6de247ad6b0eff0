/*
 * Stands in for the old support library's FragmentActivity (the app is on androidx, and the support
 * library is not on its class path). Glide 3's Glide.with(..) overloads and its instanceof check in
 * RequestManagerRetriever name this type; no activity of the app extends it, so Glide takes its
 * android.app.Activity path and none of this class's members is ever called.
 */
package android.support.v4.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, whereas the support library's version adds a fragment manager.
 */
public class FragmentActivity extends Activity {
}
