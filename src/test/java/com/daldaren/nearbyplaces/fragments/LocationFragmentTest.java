/*
 * Checks the dashboard's Location tab under Robolectric against the local PlacesServer. It covers
 * the card for the nearest place, the list of the others, distance units, the directions and
 * favourite cards, and the error path. dashboard starts the server, grants location, sets the
 * static LocationHelper fix in central London and clears its cached first item before building the
 * activity. tab then waits until the count label has text, which marks the search as done.
 * Preferences are emptied before every test so unit settings do not carry over.
 */
package com.daldaren.nearbyplaces.fragments;

import static com.daldaren.nearbyplaces.Activities.Dashboard.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldaren.nearbyplaces.Activities.Dashboard.AppStartTest;
import com.daldaren.nearbyplaces.Activities.Dashboard.DashboardActivity;
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.daldaren.nearbyplaces.favoritesRoom.FavoritesDatabase;
import com.mapbox.maps.plugin.annotation.AnnotationPluginKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import placesserver.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the dashboard (Location tab) at a fix in central London. */
    private static DashboardActivity dashboard() throws Exception {
        PlacesServer.startOnce();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationHelper.Companion.setLatitude(51.5074);
        LocationHelper.Companion.setLongitude(-0.1278);
        // The first item is kept in a static list that outlives a test; without clearing it, the
        // card could show a place from an earlier run.
        LocationHelper.Companion.getFirstItemForLocationFragment().clear();
        return Robolectric.setupActivity(DashboardActivity.class);
    }

    public static View tab() throws Exception {
        View v = dashboard().getLocationFragment().requireView();
        waitFor(() -> text(v, R.id.tv_loc_found_count).length() > 0);
        return v;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(View v, int position) {
        RecyclerView list = v.findViewById(R.id.recview_show_random_searched_places);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // The search yields 10 places: one on the card, as Location 1/10 shows, and the other 9 in
        // this list.
        assertEquals(9, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void clearPrefs() {
        // commit writes synchronously, so the empty preferences are in place before the dashboard
        // reads them.
        app.getSharedPreferences("NEARBY_PREFS", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void showsNearestPlaceAndTheOthersFromTheSearch() throws Exception {
        View v = tab();
        assertEquals("Location 1/10", text(v, R.id.tv_loc_found_count));
        assertEquals("National Gallery", text(v, R.id.tv_loc_found_name));
        assertEquals("Trafalgar Square, London WC2N 5DN", text(v, R.id.tv_loc_found_address));
        View first = row(v, 0);
        assertEquals("London", text(first, R.id.tv_name));
        // Distances in kilometres use two decimals.
        assertEquals("0.19 km Away", text(first, R.id.tv_distance));
        assertEquals("Kew Gardens", text(row(v, 8), R.id.tv_name));
        v.findViewById(R.id.cv_direction).performClick();
        // The intent is read from the application shadow. Its current point is the LocationHelper
        // fix and its destination is the card's place.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(navigationRoute.class.getName(), route.getComponent().getClassName());
        assertEquals(51.5089, route.getDoubleExtra("DestinationLatitude", 0), 1e-9);
        assertEquals(-0.1278, route.getDoubleExtra("CurrentLongitude", 0), 1e-9);
    }

    @Test
    public void afterTheDeviceMovesTheCardTheRouteAndTheMarkerFollowTheNewFix() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity d = Robolectric.setupActivity(DashboardActivity.class);
        View first = d.getLocationFragment().requireView();
        waitFor(() -> "National Gallery".equals(text(first, R.id.tv_loc_found_name)));
        // Only the device moves. Going to explore and back rebuilds the tab, which searches again
        // at the new fix and finds 2 places.
        AppStartTest.moveDevice(48.8600, 2.3400);
        d.binding.llExplore.performClick();
        d.binding.llLocation.performClick();
        shadowOf(d.getMainLooper()).idle();
        View v = d.getLocationFragment().requireView();
        waitFor(() -> "Location 1/2".equals(text(v, R.id.tv_loc_found_count)));
        assertEquals("Louvre Museum", text(v, R.id.tv_loc_found_name));
        assertEquals("Rue de Rivoli, 75001 Paris", text(v, R.id.tv_loc_found_address));
        v.findViewById(R.id.cv_direction).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(48.8606, route.getDoubleExtra("DestinationLatitude", 0), 1e-9);
        assertEquals(2.3376, route.getDoubleExtra("DestinationLongitude", 0), 1e-9);
        List<PointAnnotation> marks = new ArrayList<>();
        // Collects point annotations from every manager; the single marker sits on the device fix,
        // not on the place.
        AnnotationPluginKt.getAnnotations(v.findViewById(R.id.map_view)).getManagers().forEach(m -> marks.addAll((List<PointAnnotation>) m.getAnnotations()));
        assertEquals(1, marks.size());
        assertEquals(48.8600, marks.get(0).getPoint().latitude(), 1e-9);
        assertEquals(2.3400, marks.get(0).getPoint().longitude(), 1e-9);
    }

    @Test
    public void distanceInMetresWhenKilometresAreOff() throws Exception {
        // Written before tab() so the new dashboard reads metres, and the fifth row shows 1335m
        // instead of kilometres.
        app.getSharedPreferences("NEARBY_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isKilometersSelected", false).commit();
        assertEquals("1335m Away", text(row(tab(), 4), R.id.tv_distance));
    }

    @Test
    public void favouriteCardAddsThenRemovesTheFirstPlace() throws Exception {
        View v = tab();
        FavoritesDatabase db = new FavoritesDatabase(app);
        // Each click flips the card label and adds the card's place to FavoritesDatabase or
        // deletes it.
        v.findViewById(R.id.cv_favourite).performClick();
        assertEquals(app.getString(R.string.remove_from_favorites), text(v, R.id.tv_favourite_text));
        assertEquals("National Gallery", db.getAllLocationsFromFavorites().get(0).getName());
        v.findViewById(R.id.cv_favourite).performClick();
        assertEquals(app.getString(R.string.add_to_favourites), text(v, R.id.tv_favourite_text));
        assertEquals(0, db.getAllLocationsFromFavorites().size());
    }

    @Test
    public void errorReplyShowsToast() throws Exception {
        String url = PlacesServer.startOnce();
        // Points the app at an unknown path so the search fails with an error toast; the property
        // is restored in finally because system properties outlive the test.
        System.setProperty("nearby.server.url", url + "/missing");
        try {
            DashboardActivity d = dashboard();
            waitFor(() -> "Error! Please try again!".equals(ShadowToast.getTextOfLatestToast()));
            d.getLocationFragment().requireView().findViewById(R.id.cv_direction).performClick();
            // With no place loaded, the directions card starts nothing.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            System.setProperty("nearby.server.url", url);
        }
    }
}
