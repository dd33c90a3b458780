/*
 * Opens the navigationRoute screen under Robolectric with a start and a destination, then checks
 * the route summary, the drawn line, the start and stop buttons, and how the camera follows fixes.
 * open sets the travel profile in the static LocationHelper before the activity is built, and the
 * route text is already there once setup returns. fix feeds fixes through the shadow
 * LocationManager and drains the main looper, so the screen's listeners have run before any
 * assertion. Every route runs due north from latitude 10.0, longitude 20.0, so distances follow
 * from latitude alone.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.annotation.AnnotationManager;
import com.mapbox.maps.plugin.annotation.AnnotationPluginKt;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationRouteTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the route screen as the navigate buttons do, with the profile chosen in Settings. */
    private navigationRoute open(int profile, double lat, double lng, double destLat, double destLng) {
        // Permissions are granted on the application shadow before launch so the screen may
        // register for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationHelper.Companion.setDriving0cycling1walking2(profile);
        Intent intent = new Intent(app, navigationRoute.class);
        // The casts to Double make Java choose the Serializable overload of putExtra, so each
        // coordinate is stored as a boxed Double.
        intent.putExtra("CurrentLatitude", (Double) lat);
        intent.putExtra("CurrentLongitude", (Double) lng);
        intent.putExtra("DestinationLatitude", (Double) destLat);
        intent.putExtra("DestinationLongitude", (Double) destLng);
        return Robolectric.buildActivity(navigationRoute.class, intent).setup().get();
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Advances the looper clock by a second before the fix is stamped, so each fix carries a
        // later time and elapsed-realtime than the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Delivers the location callbacks posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(navigationRoute route, int id) {
        return ((TextView) route.findViewById(id)).getText().toString();
    }

    private static Point cameraCenter(navigationRoute route) {
        return ((MapView) route.findViewById(R.id.navigationMapView)).getMapboxMap().getCameraState().getCenter();
    }

    /**
     * The annotation managers attached to the map; tests rely on their count and on the polyline
     * manager being first.
     */
    private static List<AnnotationManager<?>> managers(navigationRoute route) {
        return AnnotationPluginKt.getAnnotations((MapView) route.findViewById(R.id.navigationMapView)).getManagers();
    }

    @Test
    public void showsTheRouteForTheChosenProfile() {
        // 0.009 degrees of latitude: about 1 km, 12 minutes on foot.
        navigationRoute route = open(2, 10.0, 20.0, 10.009, 20.0);
        // The summary gives kilometres with one decimal and whole minutes, joined by a comma.
        assertEquals("1.0 km, 12 min", text(route, R.id.tvRouteInfo));
        PolylineAnnotationManager line = (PolylineAnnotationManager) managers(route).get(0);
        List<Point> points = ((PolylineAnnotation) line.getAnnotations().get(0)).getPoints();
        // fromLngLat takes longitude first: the line has the start point and then the destination.
        assertEquals(Point.fromLngLat(20.0, 10.0), points.get(0));
        assertEquals(Point.fromLngLat(20.0, 10.009), points.get(1));
        // Three managers exist once a route is drawn.
        assertEquals(3, managers(route).size());
        assertEquals(View.VISIBLE, route.findViewById(R.id.btnStartNavigation).getVisibility());
    }

    @Test
    public void startFollowsTheFixesUntilArrival() {
        navigationRoute route = open(0, 10.0, 20.0, 10.009, 20.0);
        // Profile 0 gives 1 min for the same 1.0 km that takes 12 min with profile 2.
        assertEquals("1.0 km, 1 min", text(route, R.id.tvRouteInfo));
        route.findViewById(R.id.btnStartNavigation).performClick();
        assertEquals(View.VISIBLE, route.findViewById(R.id.btnStopNavigation).getVisibility());
        // Halfway fix: 0.0045 degrees remain, about 0.5 km, and while navigating the camera moves
        // onto the fix.
        fix(10.0045, 20.0);
        assertEquals("0.5 km left, 1 min", text(route, R.id.tvNavigationProgress));
        assertEquals(Point.fromLngLat(20.0, 10.0045), cameraCenter(route));
        // 0.0001 degrees short of the destination, about 11 m, already counts as arrival and hides
        // the stop button.
        fix(10.0089, 20.0);
        assertEquals(app.getString(R.string.navigation_arrived), text(route, R.id.tvNavigationProgress));
        assertEquals(View.GONE, route.findViewById(R.id.btnStopNavigation).getVisibility());
    }

    @Test
    public void stopEndsTheNavigation() {
        navigationRoute route = open(1, 10.0, 20.0, 10.009, 20.0);
        route.findViewById(R.id.btnStartNavigation).performClick();
        route.findViewById(R.id.btnStopNavigation).performClick();
        // A fix after stop leaves the stopped message in place, and the start button is offered
        // again.
        fix(10.0045, 20.0);
        assertEquals(app.getString(R.string.navigation_stopped), text(route, R.id.tvNavigationProgress));
        assertEquals(View.VISIBLE, route.findViewById(R.id.btnStartNavigation).getVisibility());
    }

    @Test
    public void recenterPutsTheCameraOnTheFix() {
        navigationRoute route = open(0, 10.0, 20.0, 10.009, 20.0);
        // Without navigation a fix leaves the camera at the start; only the recenter button moves
        // it to the latest fix.
        fix(10.5, 20.5);
        assertEquals(Point.fromLngLat(20.0, 10.0), cameraCenter(route));
        route.findViewById(R.id.btnRecenter).performClick();
        assertEquals(Point.fromLngLat(20.5, 10.5), cameraCenter(route));
    }

    @Test
    public void samePointsFail() {
        // Start and destination are equal, so there is no route, no annotation manager and no
        // start button.
        navigationRoute route = open(0, 10.0, 20.0, 10.0, 20.0);
        assertEquals("No route between these points", text(route, R.id.tvRouteInfo));
        assertTrue(managers(route).isEmpty());
        assertEquals(View.GONE, route.findViewById(R.id.btnStartNavigation).getVisibility());
    }

    @Test
    public void newNavigationScreenShowsItsMap() {
        // Only checks that the layout inflates with a MapView under this id.
        assertTrue(Robolectric.setupActivity(NewNavigationActivity.class).findViewById(R.id.newNavigationMapView) instanceof MapView);
    }
}
