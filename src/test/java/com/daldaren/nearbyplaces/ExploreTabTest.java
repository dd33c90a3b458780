/*
 * Exercises the explore flow under Robolectric against the local PlacesServer. It covers the
 * explore tab's category grid and search field, the markers screen that maps and lists places for
 * a query, that screen's radius dialog and click handlers, and the voice search results screen.
 * Before each test the server is started once per JVM and location permissions are granted. The
 * device and the static LocationHelper are placed at the same London fix with a 5000 m radius, so
 * every search starts from the same point. Lists are laid out by hand before rows are read, and
 * asynchronous loads are awaited with waitFor polling for an exact item count.
 */
package com.daldaren.nearbyplaces;

import static com.daldaren.nearbyplaces.Activities.Dashboard.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldaren.nearbyplaces.Activities.Dashboard.AppStartTest;
import com.daldaren.nearbyplaces.Activities.Dashboard.DashboardActivity;
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.daldaren.nearbyplaces.Activities.showNearbyMarkers.ShowNearbyMarkersActivity;
import com.daldaren.nearbyplaces.Activities.showNearbyMarkers.ShowNearbyMarkersClickListener;
import com.daldaren.nearbyplaces.Activities.voicSearchResults.VoiceSearchResultsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.annotation.AnnotationPluginKt;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import placesserver.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fixInLondon() throws Exception {
        // System properties are shared by the whole JVM, so any code reading java.vm.name from
        // here on sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        PlacesServer.startOnce();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Device and LocationHelper start at the same point; a test that later moves only one of
        // them can tell which one a screen uses.
        AppStartTest.moveDevice(51.5085, -0.1257);
        LocationHelper.Companion.setLatitude(51.5085);
        LocationHelper.Companion.setLongitude(-0.1257);
        LocationHelper.Companion.setRadius(5000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * With 5000 px of height every row gets a view holder; a position outside the laid-out area
     * has none, and findViewHolderForAdapterPosition returns null for it.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static int markers(ShowNearbyMarkersActivity a) {
        // Sums annotations across all managers, so the count does not depend on how markers are
        // split between them.
        return AnnotationPluginKt.getAnnotations(a.binding.mapView).getManagers().stream().mapToInt(m -> m.getAnnotations().size()).sum();
    }

    private static RecyclerView sheet(ShowNearbyMarkersActivity a) {
        return a.binding.includedBottomSheet.recviewShowBottomSheetPlaces;
    }

    /** The markers screen for a query, once its places are listed. */
    private static ShowNearbyMarkersActivity markersScreen(String query, int places) throws InterruptedException {
        ShowNearbyMarkersActivity a = Robolectric.buildActivity(ShowNearbyMarkersActivity.class,
                new Intent().putExtra("query", query)).setup().get();
        // Polls until the adapter exists and holds exactly the expected number of places; if the
        // count never matches, waitFor decides the failure.
        waitFor(() -> sheet(a).getAdapter() != null && sheet(a).getAdapter().getItemCount() == places);
        return a;
    }

    private static void setRadius(int radius, int button) {
        // Reads whichever dialog was shown last, so the radius dialog must have been opened just
        // before this call.
        Dialog d = ShadowDialog.getLatestDialog();
        ((SeekBar) d.findViewById(R.id.seekBar_radius)).setProgress(radius);
        // button is either the okay card or the cancel card of that dialog.
        d.findViewById(button).performClick();
    }

    @Test
    public void exploreTabShowsCategoriesAndOpensOne() {
        DashboardActivity d = Robolectric.setupActivity(DashboardActivity.class);
        d.binding.llExplore.performClick();
        // Two seconds of looper time let the tab's delayed work finish before its labels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("city", text(d, R.id.tv_my_location));
        assertEquals("temperature", text(d, R.id.tv_temperature));
        RecyclerView grid = laidOut(d.findViewById(R.id.recview_nearby));
        // 21 categories; the first is drawn with the selected background, and position 1 opens the
        // markers screen with the query Shopping.
        assertEquals(21, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.explore_selected_constraint_styling,
                shadowOf(first.findViewById(R.id.constraintOuter).getBackground()).getCreatedFromResId());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(d).getNextStartedActivity();
        assertEquals(ShowNearbyMarkersActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Shopping", opened.getStringExtra("query"));
    }

    @Test
    public void markersScreenMapsAndListsPlacesOfTheQuery() throws Exception {
        ShowNearbyMarkersActivity a = markersScreen("Museum", 2);
        MapboxMap map = a.binding.mapView.getMapboxMap();
        // The map opens at zoom 15, centred on the latitude set in fixInLondon.
        assertEquals(15.0, map.getCameraState().getZoom(), 0);
        assertEquals(51.5085, map.getCameraState().getCenter().latitude(), 1e-9);
        assertEquals(2, markers(a));
        assertEquals("Museum Around You", a.binding.includedBottomSheet.categoryName.getText().toString());
        View row = laidOut(sheet(a)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("National Gallery", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // tv1 switches the map to the dark style.
        a.binding.tv1.performClick();
        assertEquals("mapbox://styles/mapbox/dark-v10", map.getStyle().getStyleURI());
        a.binding.includedBottomSheet.bottomSheetHandle.performClick();
        // The sheet's state change is awaited by polling; once collapsed, the handle is turned 180
        // degrees.
        waitFor(() -> BottomSheetBehavior.from(a.binding.includedBottomSheet.bottomSheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(180f, a.binding.includedBottomSheet.bottomSheetHandle.getRotation(), 0);
        a.binding.backpress.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void largerRadiusSearchesAgain() throws Exception {
        ShowNearbyMarkersActivity a = markersScreen("Park", 2);
        a.binding.ivSetRadiusAgain.performClick();
        // A radius larger than the first search brings a new search with 3 places, and both the
        // list and the markers update.
        setRadius(20000, R.id.cv_okay);
        waitFor(() -> sheet(a).getAdapter().getItemCount() == 3);
        assertEquals(3, markers(a));
    }

    @Test
    public void smallerRadiusFiltersReceivedPlacesAndCancelKeepsThem() throws Exception {
        ShowNearbyMarkersActivity a = markersScreen("Park", 2);
        a.binding.ivSetRadiusAgain.performClick();
        // Cancel keeps both places. Okay with 1000 m then drops one place from both list and map
        // after only a second of idling, as the received places are filtered.
        setRadius(1000, R.id.cv_cancel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, sheet(a).getAdapter().getItemCount());
        a.binding.ivSetRadiusAgain.performClick();
        setRadius(1000, R.id.cv_okay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, sheet(a).getAdapter().getItemCount());
        assertEquals(1, markers(a));
    }

    @Test
    public void markerScreenHandlers() throws Exception {
        ShowNearbyMarkersActivity a = markersScreen("Museum", 2);
        MapboxMap map = a.binding.mapView.getMapboxMap();
        // A null view is passed, so the listener acts from the activity and index alone; index 0
        // zooms the map to 16.
        new ShowNearbyMarkersClickListener(a, 0).onClick(null);
        assertEquals(16.0, map.getCameraState().getZoom(), 0);
        a.binding.etSearchLatlng.setText("Louvre Museum");
        // A text search for a place name keeps zoom 16.
        a.binding.ivSearch.performClick();
        assertEquals(16.0, map.getCameraState().getZoom(), 0);
        // Index 8 starts navigationRoute, and its destination latitude is 51.5089.
        new ShowNearbyMarkersClickListener(a, 8).onClick(null);
        Intent route = shadowOf(a).getNextStartedActivity();
        assertEquals(navigationRoute.class.getName(), route.getComponent().getClassName());
        assertEquals(51.5089, route.getDoubleExtra("DestinationLatitude", 0), 1e-9);
    }

    @Test
    public void markersScreenCentresOnItsOwnFixWhenTheDeviceHasMoved() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity d = Robolectric.setupActivity(DashboardActivity.class);
        d.binding.llExplore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the device moves here; LocationHelper keeps latitude 51.5074 while the markers
        // screen centres on the device's own fix.
        AppStartTest.moveDevice(48.8584, 2.2945);
        RecyclerView grid = laidOut(d.findViewById(R.id.recview_nearby));
        // Position 16 lies below the first rows, so the grid scrolls and is laid out again before
        // its holder is read.
        grid.scrollToPosition(16);
        laidOut(grid).findViewHolderForAdapterPosition(16).itemView.performClick();
        // The intent the grid started is replayed to build the markers screen.
        ShowNearbyMarkersActivity a = Robolectric.buildActivity(ShowNearbyMarkersActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        waitFor(() -> sheet(a).getAdapter() != null && sheet(a).getAdapter().getItemCount() == 1);
        assertEquals(51.5074, LocationHelper.Companion.getLatitude(), 1e-9);
        MapboxMap map = a.binding.mapView.getMapboxMap();
        assertEquals(15.0, map.getCameraState().getZoom(), 0);
        assertEquals(48.8584, map.getCameraState().getCenter().latitude(), 1e-9);
        assertEquals(2.2945, map.getCameraState().getCenter().longitude(), 1e-9);
    }

    @Test
    public void markersScreenWithoutALastFixLoadsAtTheFirstFixThatArrives() throws Exception {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No last known fix, so the screen has to wait for a live one.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ShowNearbyMarkersActivity a = Robolectric.buildActivity(ShowNearbyMarkersActivity.class,
                new Intent().putExtra("query", "Museum")).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8600);
        fix.setLongitude(2.3400);
        fix.setTime(System.currentTimeMillis());
        // The first fix that arrives starts the search, and the map centres on it with one place.
        shadowOf(lm).simulateLocation(fix);
        waitFor(() -> sheet(a).getAdapter() != null && sheet(a).getAdapter().getItemCount() == 1);
        assertEquals(48.8600, a.binding.mapView.getMapboxMap().getCameraState().getCenter().latitude(), 1e-9);
        assertEquals(1, markers(a));
    }

    @Test
    public void searchActionAndVoiceResultOpenResultsButNotForEmptyQuery() {
        DashboardActivity d = Robolectric.setupActivity(DashboardActivity.class);
        d.binding.llExplore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = d.findViewById(R.id.et_search_latlng_explore);
        // Drops intents started while the tab opened, so the null check below sees only what the
        // search field starts.
        shadowOf(d).clearNextStartedActivities();
        // A blank query starts nothing when search is pressed.
        field.setText(" ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(d).getNextStartedActivity());
        field.setText("Museum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Museum", shadowOf(d).getNextStartedActivity().getStringExtra("query"));
        d.binding.fabVoiceSearch.performClick();
        // Voice search starts the recognizer for a result. receiveResult hands back a one-item
        // list, and its phrase Cafe opens VoiceSearchResultsActivity as the query.
        Intent speech = shadowOf(d).getNextStartedActivityForResult().intent;
        shadowOf(d).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Cafe"))));
        Intent results = shadowOf(d).getNextStartedActivity();
        assertEquals(VoiceSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Cafe", results.getStringExtra("query"));
    }

    @Test
    public void resultsScreenListsPlacesOfTheQuery() throws Exception {
        VoiceSearchResultsActivity a = Robolectric.buildActivity(VoiceSearchResultsActivity.class,
                new Intent().putExtra("query", "Museum")).setup().get();
        RecyclerView list = a.findViewById(R.id.recview_show_searched_places);
        waitFor(() -> list.getAdapter() != null);
        // The query and the count are shown wrapped in quotes with inner spaces.
        assertEquals("\" Museum \"", text(a, R.id.txt_searched_query));
        assertEquals("\" 2 search results\"", text(a, R.id.txt_searched_count));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void resultsScreenWithNoPlaceShowsPlaceholder() throws Exception {
        VoiceSearchResultsActivity a = Robolectric.buildActivity(VoiceSearchResultsActivity.class,
                new Intent().putExtra("query", "Zeppelin")).setup().get();
        // Zeppelin finds no place: the count text holds 0 search results, the placeholder shows
        // and the list is hidden.
        waitFor(() -> text(a, R.id.txt_searched_count).contains("0 search results"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_loc_found_cl_voice).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recview_show_searched_places).getVisibility());
    }
}
