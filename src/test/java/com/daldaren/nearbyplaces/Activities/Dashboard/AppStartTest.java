/*
 * Starts the app as a device would. prepareDevice sets up start-up initialization, permission,
 * GPS, a last-known fix and the local places server; then the splash screen is launched and its
 * next intent is fed into a real DashboardActivity. Because replies and start-up work finish on
 * other threads, each step that depends on them goes through waitFor. The static helpers are
 * reused by the dashboard tests.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.daldaren.nearbyplaces.fragments.LocationFragment;
import com.mapbox.common.core.module.CommonSingletonModuleProvider;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import globals.AppState;
import placesserver.PlacesServer;

/**
 * The app's start in its host: also the README's start command, which prints what the dashboard shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The host's part: the manifest's start-up provider created (Android does this before any
     * activity; Robolectric does not), location granted, GPS on with a fix in central London, the
     * places server running.
     */
    public static void prepareDevice(boolean gpsOn) throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // The flag lets dashboard tests start with GPS off and check the settings alert.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        moveDevice(51.5074, -0.1278);
        PlacesServer.startOnce();
        AppState.backFromSearch = false; // as in a new process: tests share the app's static state
    }

    /** Gives Android's LocationManager a new GPS fix. */
    public static void moveDevice(double latitude, double longitude) {
        // Only the last-known location is set, so no update is pushed to listeners; code that
        // reads the last known location sees it at once.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with the current time so the fix is not older than the test.
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checking before the loop returns at once when the condition already holds.
        boolean met = condition.getAsBoolean();
        // At most 200 rounds of a 50 ms sleep plus 50 ms of looper time, about 10 seconds of wall
        // time, before the assertion fails.
        for (int i = 0; i < 200 && !met; i++) {
            // Sleeping gives the other threads real time, and idling then runs what they posted to
            // the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    @Test
    public void splashOpensTheDashboardWithTheLocationTab() throws Exception {
        prepareDevice(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Right after setup the splash is still open; it moves on only after its start-up work.
        assertFalse(splash.isFinishing());
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the started intent out of the loop.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Mapbox start-up must have loaded the navigator library and logged its load line.
        assertTrue(CommonSingletonModuleProvider.INSTANCE.getLoaderInstance().getLoaded().contains("navigator-android"));
        assertTrue(CommonSingletonModuleProvider.INSTANCE.getLoggerInstance().getLines().contains("MapboxNavigationNative: Loaded"));

        // Building from the splash's own intent starts the dashboard as the splash asked.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        assertEquals(View.GONE, dashboard.binding.skeletonShimmerDashboard.getVisibility());
        assertEquals(View.VISIBLE, dashboard.binding.mainCoordinatorlayout.getVisibility());
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationFragment);
        TextView count = dashboard.findViewById(R.id.tv_loc_found_count);
        // The count label changes only after background work, so the test waits for its text.
        waitFor(() -> count.getText().toString().startsWith("Location 1/"));
        // Prints the stored fix and the three labels as one line, the output of the start command.
        System.out.println("Dashboard: fix " + LocationHelper.Companion.getLatitude() + "," + LocationHelper.Companion.getLongitude()
                + " | " + count.getText()
                + " | " + ((TextView) dashboard.findViewById(R.id.tv_loc_found_name)).getText()
                + " | " + ((TextView) dashboard.findViewById(R.id.tv_loc_found_address)).getText());
    }
}
