/*
 * Robolectric tests of the main menu. The start entry sends an intent that carries a pick intent,
 * the camera entry starts CameraActivity, and either result's data URI is forwarded to
 * OrientationActivity, with a toast when the data is missing. The tests also cover the permission
 * request made when permissions are absent and the share and rate intents for the app's store
 * page. They also cover how the service list saved in default preferences shapes the services row
 * at creation.
 */
package com.belvavik.passportsizephoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.belvavik.passportsizephoto.R;
import com.desmond.squarecamera.CameraActivity;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Permissions are granted before the activity is built, so any check made while it is created
     * already sees them.
     */
    private MainActivity start(String... granted) {
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A photo as the picker or the camera hands it over: a JPEG file. */
    private Uri writePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 150, 120));
        File file = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static void assertOpensOrientation(Activity activity, Uri photo) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrientationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo, next.getData());
    }

    @Test
    public void pickedPhotoReachesOrientationThroughTheInterstitialAndWithout() throws Exception {
        // The throwaway instance is used only to read its permissions field and is never started.
        MainActivity main = start(new MainActivity().permissions);
        Uri photo = writePhoto();
        main.findViewById(R.id.lin_start).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The picker is started for a result with request code 764, and the pick intent travels
        // inside it under EXTRA_INTENT.
        assertEquals(764, picker.requestCode);
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picker's start is cleared, so the next getNextStartedActivity returns the
        // orientation screen.
        shadowOf(main).clearNextStartedActivities();

        // The interstitial is loaded: its close opens the photo.
        assertTrue(main.interstitialAd.isLoaded());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertOpensOrientation(main, photo);

        // With no ad object, the result has to open the orientation screen directly.
        main.interstitialAd = null;
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertOpensOrientation(main, photo);

        // A picker that returns no data: a message, no next screen.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.error_while_saving), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionIsRequestedAndShowsItsToast() {
        MainActivity main = start();
        main.findViewById(R.id.lin_start).performClick();
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(main.permissions), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // Only the system's permission request opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cameraEntryOpensCameraAndItsPhotoReachesOrientation() throws Exception {
        MainActivity main = start(Manifest.permission.CAMERA);
        Uri photo = writePhoto();
        main.findViewById(R.id.lin_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // 872 is the request code used for the camera, and receiveResult routes the result back by
        // the same intent.
        assertEquals(872, camera.requestCode);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertOpensOrientation(main, photo);

        // A camera that returns no data: a message, no next screen.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.error_while_saving), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareAndRateOpenTheStorePageOfThisApp() {
        MainActivity main = start();
        String page = "https://play.google.com/store/apps/details?id=com.belvavik.passportsizephoto";
        main.findViewById(R.id.lin_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app's name, a line break, then the download prefix and the store
        // link.
        assertEquals("Passport Size Photo\nDownload at : " + page, share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(R.id.lin_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(page), rate.getData());
    }

    private MainActivity startWithSaved(String services) {
        // The list is saved under service in default preferences before the activity is built, and
        // the row is checked straight after creation.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("service", services).commit();
        return start();
    }

    @Test
    public void savedServiceListDecidesTheServicesRow() {
        // One item with an empty icon still gives one adapter item and a visible row.
        MainActivity main = startWithSaved("[{\"name\":\"Doc Scanner\",\"icon\":\"\",\"packageName\":\"com.example.promo.scanner\"}]");
        assertEquals(View.VISIBLE, main.topLayout.getVisibility());
        assertEquals(1, main.adsRecycler.getAdapter().getItemCount());
        assertEquals("com.example.promo.scanner", main.serviceItems.get(0).packageName);
        // An empty array hides the row.
        assertEquals(View.GONE, startWithSaved("[]").topLayout.getVisibility());
        // No saved list at all (the first run): the layout's own GONE stands.
        MainActivity firstRun = startWithSaved(null);
        // No adapter is set when no list is saved.
        assertNull(firstRun.adsRecycler.getAdapter());
        assertEquals(View.GONE, firstRun.topLayout.getVisibility());
        // A list followed by more text is not taken.
        assertThrows(JsonSyntaxException.class, () -> startWithSaved("[] x"));
    }
}
