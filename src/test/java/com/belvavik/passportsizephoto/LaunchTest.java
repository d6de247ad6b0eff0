/*
 * Runs the app's start-up path end to end against a local promo server, following each started
 * intent by hand. The splash is built from the manifest's launch intent and the main looper is
 * idled for its delay. The promo screen is then built from the captured intent and waited on until
 * its list shows. MainActivity comes next, and its Back dialog is tried both ways. Each screen
 * reached is printed, and the server is stopped in finally whatever fails.
 */
package com.belvavik.passportsizephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.passportsizephoto.activity.MainActivity;
import com.belvavik.passportsizephoto.activity.SkipActivity;
import com.belvavik.passportsizephoto.activity.SplashActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.ServiceItem;
import promo.PromoServer;

/**
 * The app as it starts: the launcher activity the manifest declares, the promo screen fed by the
 * promo server stand-in, the main menu. Also the start command of the README
 * (mvn -B test -Dtest=LaunchTest): it prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The "[screen]" prefix marks these lines in the test output.
     */
    private static void screen(String text) {
        System.out.println("[screen] " + text);
    }

    /** The names a services grid shows, cell by cell. */
    private static List<String> names(RecyclerView grid) {
        // A RecyclerView has no child views until it is measured and laid out; the fixed 720 x
        // 1200 makes it bind the cells that fit.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so items beyond the 1200 px height would not appear.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.service_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void launchShowsPromoListThenMainMenuWithItsServicesAndExitDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Given the stubs/promo folder and the app's own promo_url string.
        PromoServer server = PromoServer.start(new File("stubs/promo"), app.getString(R.string.promo_url));
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class comes from the manifest's launch intent rather than being named here, so
            // the check follows what the manifest declares.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            assertTrue(splash instanceof SplashActivity);
            screen("splash: " + launcher.getSimpleName());

            // Advancing the paused main looper by SPLASH_DELAY runs the splash's delayed hand-off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
            Intent toPromo = shadowOf(splash).getNextStartedActivity();
            assertEquals(SkipActivity.class.getName(), toPromo.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // Built from the captured intent, so it receives whatever extras the splash put on it.
            SkipActivity promo = Robolectric.buildActivity(SkipActivity.class, toPromo).setup().get();
            // The loading layout shows first; the list replaces it only once the response has been
            // parsed.
            assertEquals(View.VISIBLE, promo.loadingLayout.getVisibility());
            // Volley and the parser work on their own threads and report to the main looper.
            Waits.until(() -> promo.appsLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, promo.loadingLayout.getVisibility());
            // The server lists four apps; this app itself is left out.
            List<String> promoNames = names(promo.serviceList);
            // Compared as a list, so the order of apps matters here.
            assertEquals(Arrays.asList("ID Card Maker", "Photo Resizer", "Doc Scanner"), promoNames);
            // The one medium ad keeps its values.
            assertEquals("ID Card Maker", SkipActivity.mediumAds.get(0).title);
            assertTrue(SkipActivity.mediumAds.get(0).bannerUrl.endsWith("/icon_idcard.png"));
            // The fetched list is saved as JSON in default shared preferences under "service",
            // without this app's package.
            String saved = PreferenceManager.getDefaultSharedPreferences(app).getString("service", null);
            assertTrue(saved, saved.contains("\"packageName\":\"com.example.promo.scanner\""));
            assertFalse(saved.contains("com.belvavik.passportsizephoto"));
            screen("promo: SkipActivity, apps " + promoNames);

            // btn_start hands off to MainActivity and finishes the promo screen.
            promo.findViewById(R.id.btn_start).performClick();
            Intent toMain = shadowOf(promo).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
            assertTrue(promo.isFinishing());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            assertEquals(View.VISIBLE, main.topLayout.getVisibility());
            List<String> mainNames = names(main.adsRecycler);
            // Compared as sets: the main menu must show the same services, in any order.
            assertEquals(new HashSet<>(promoNames), new HashSet<>(mainNames));
            for (ServiceItem item : main.serviceItems) {
                assertNotNull(item.packageName);
            }
            screen("main: MainActivity, services " + mainNames);

            // Back asks first, showing the promo server's one small ad not of this app.
            main.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            assertEquals(View.VISIBLE, exit.findViewById(R.id.dAdLayout).getVisibility());
            // This small ad is not one of the three grid apps.
            assertEquals("Photo Collage", ((TextView) exit.findViewById(R.id.dAppTitle)).getText().toString());
            assertEquals("Install", ((TextView) exit.findViewById(R.id.dAppButton)).getText().toString());
            screen("exit dialog: promo " + ((TextView) exit.findViewById(R.id.dAppTitle)).getText());
            // "No" closes the dialog and leaves MainActivity running.
            exit.findViewById(R.id.btn_no).performClick();
            assertFalse(exit.isShowing());
            assertFalse(main.isFinishing());
            main.onBackPressed();
            // A second Back reopens the dialog, and "Yes" finishes the activity.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
            assertTrue(main.isFinishing());
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            server.stop();
        }
    }
}
