/*
 * Tests the place-search screen under Robolectric. Each test reaches the screen the way a user
 * does: it clicks the search area on the dashboard's location tab, then builds the activity from
 * the intent that click started. Typing in the search field runs a lookup, and the tests check the
 * result list, the failure flag and the route the dashboard then opens. GeoNamesClient keeps its
 * Retrofit in a static field, which two tests replace or clear by reflection, so the @After method
 * empties it after every test.
 */
package com.daldaren.nearbyplaces.searchplaces;

import static com.daldaren.nearbyplaces.Activities.Dashboard.AppStartTest.waitFor;
import static com.daldaren.nearbyplaces.fragments.LocationFragmentTest.tab;
import static com.daldaren.nearbyplaces.fragments.LocationFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daldaren.nearbyplaces.Activities.Dashboard.DashboardActivity;
import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;

import api.ServerUrls;
import okhttp3.OkHttpClient;
import placesserver.PlacesServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class SearchPlacesActivityTest {
    private DashboardActivity dashboard;
    /**
     * The intent the click started. The search activity is built from it, and it is handed back to
     * receiveResult so the dashboard can match the reply to its request.
     */
    private Intent request;

    /**
     * Sets both fields, so every test calls this first. The failure flag is cleared after setup,
     * so a later true can only come from a search made in the test.
     */
    private SearchPlacesActivity open() throws Exception {
        View tab = tab();
        dashboard = (DashboardActivity) tab.getContext();
        tab.findViewById(R.id.mapboxPlacesSearch_cl).performClick();
        request = shadowOf(dashboard).getNextStartedActivity();
        SearchPlacesActivity activity = Robolectric.buildActivity(SearchPlacesActivity.class, request).setup().get();
        activity.setGeoNameFailedArea(false);
        return activity;
    }

    /**
     * Also called directly in the middle of failedSearchSetsTheFlagAndShowsNothing.
     */
    @After
    public void newClient() throws Exception {
        Field retrofit = GeoNamesClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // The field is static, so the instance argument is null.
        retrofit.set(null, null);
    }

    @Test
    public void pickedHitOpensRouteFromTheLocationTab() throws Exception {
        SearchPlacesActivity activity = open();
        assertTrue(activity.binding.editText.hasFocus());
        activity.binding.editText.setText("lond");
        waitFor(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals("Search Result", activity.binding.textView4.getText().toString());
        assertEquals(3, activity.binding.recyclerView.getAdapter().getItemCount());
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows,
        // so position 0 has a view holder to read.
        activity.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.binding.recyclerView.layout(0, 0, 1080, 1920);
        View row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("London, city, village,..., United Kingdom", text(row, R.id.tvDetails));
        waitFor(() -> row.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        row.performClick();
        // The click finishes the search screen with a result instead of opening the route itself.
        assertTrue(activity.isFinishing());
        // Passes the finished activity's result code and data to the dashboard through its shadow;
        // the route is started only from that result.
        shadowOf(dashboard).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        Intent route = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(navigationRoute.class.getName(), route.getComponent().getClassName());
        // A delta of 0 demands exact values. A missing extra would read as the default 0 and fail.
        assertEquals(51.5085, route.getDoubleExtra("DestinationLatitude", 0), 0);
        assertEquals(-0.1257, route.getDoubleExtra("DestinationLongitude", 0), 0);
        assertEquals(51.5074, route.getDoubleExtra("CurrentLatitude", 0), 0);
    }

    @Test
    public void noHitsShowsAnEmptyList() throws Exception {
        SearchPlacesActivity activity = open();
        // zzz matches nothing, yet the adapter is still set and the header still reads Search
        // Result. An empty reply shows an empty list, not the failed state.
        activity.binding.editText.setText("zzz");
        waitFor(() -> activity.binding.recyclerView.getAdapter() != null);
        assertEquals("Search Result", activity.binding.textView4.getText().toString());
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSlowReplyToEarlierTextDoesNotReplaceTheLatest() throws Exception {
        SearchPlacesActivity activity = open();
        OkHttpClient slowForZzz = new OkHttpClient.Builder().addInterceptor(chain -> {
            // 500,000,000 ns is 500 ms. The zzz request is held that long before it is sent.
            if (chain.request().url().toString().contains("zzz")) LockSupport.parkNanos(500_000_000L);
            return chain.proceed(chain.request());
        }).build();
        Field retrofit = GeoNamesClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, new Retrofit.Builder().baseUrl(ServerUrls.url("http://api.geonames.org/"))
                .addConverterFactory(GsonConverterFactory.create()).client(slowForZzz).build());
        // The zzz edit comes first, but its reply is held back, so it arrives after the reply for
        // lond.
        activity.binding.editText.setText("zzz");
        activity.binding.editText.setText("lond");
        waitFor(() -> activity.binding.recyclerView.getAdapter() != null);
        // One second outlasts the 500 ms hold, so the late zzz reply has come in. Idling the main
        // looper then runs anything it posted. The count must still be the 3 from lond, not the 0
        // that zzz gives.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedSearchSetsTheFlagAndShowsNothing() throws Exception {
        SearchPlacesActivity activity = open();
        String url = PlacesServer.startOnce();
        // Drops the cached Retrofit before the URL property changes.
        newClient();
        // The /missing path under the server URL makes the search fail.
        System.setProperty("nearby.server.url", url + "/missing");
        try {
            activity.binding.editText.setText("lond");
            // open() cleared the flag, so true here means this search failed.
            waitFor(activity::isGeoNameFailedArea);
            assertNull(activity.binding.recyclerView.getAdapter());
        } finally {
            // Restores the base URL even if an assertion fails, so later tests still reach the
            // server.
            System.setProperty("nearby.server.url", url);
        }
    }
}
