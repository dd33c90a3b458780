/*
 * Drives the dashboard under Robolectric to check the favourites tab and the settings screen end
 * to end. Each test calls AppStartTest.prepareDevice(true) and builds a DashboardActivity. It
 * switches tab by clicking a binding view, then idles the main looper so the tab's views exist
 * before they are looked up. Rows are read through row, which forces a layout pass first, and
 * labels through text. The settings test also checks the values that the static LocationHelper
 * companion and the NEARBY_PREFS preferences share, because a second dashboard must rebuild its
 * state from them.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aglibs.loading.skeleton.layout.SkeletonConstraintLayout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldaren.nearbyplaces.Activities.navigateRoute.navigationRoute;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndSettingsTest {

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out at exactly
     * 1080 by 1920 before a row is asked for; findViewByPosition returns null for any position
     * outside that laid-out area.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Casts without a check, so an id that is missing or not a TextView throws instead of giving
     * an empty string.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aHeartedPlaceIsListedInFavoritesUntilItsHeartRemovesIt() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        RecyclerView places = activity.findViewById(R.id.recview_show_random_searched_places);
        // The places list fills asynchronously; there is nothing to heart until at least one row
        // is bound.
        AppStartTest.waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        View placeRow = row(places, 0);
        String name = text(placeRow, R.id.tv_name);
        placeRow.findViewById(R.id.iv_heart).performClick();

        activity.binding.llFavorite.performClick();
        // Runs the tab switch posted to the main looper so the favourites list is in the view tree
        // before it is looked up.
        shadowOf(activity.getMainLooper()).idle();
        RecyclerView favorites = activity.findViewById(R.id.rec_view_show_favs);
        View favoriteRow = row(favorites, 0);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(name, text(favoriteRow, R.id.tv_name));
        // Accepts a dot or a comma as the decimal separator with exactly two decimals, e.g. 0.19
        // km Away or 0,19 km Away.
        assertTrue(text(favoriteRow, R.id.tv_distance).matches("\\d+[.,]\\d\\d km Away"));
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder_no_loc_found_cl).getVisibility());
        SkeletonConstraintLayout skeleton = activity.findViewById(R.id.clrecview);
        // The skeleton shimmers right after the tab opens and has stopped once one second of
        // looper time has passed.
        assertTrue(skeleton.isShimmering());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(skeleton.isShimmering());
        favoriteRow.findViewById(R.id.iv_navigate).performClick();
        assertEquals(navigationRoute.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Un-hearting the only favourite empties the list, which brings the placeholder back with
        // the no-favourites text.
        favoriteRow.findViewById(R.id.iv_heart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholder_no_loc_found_cl).getVisibility());
        assertEquals(activity.getString(R.string.no_fav_locations_found), text(activity.findViewById(android.R.id.content), R.id.placeholder_no_loc_found_tv));
    }

    @Test
    public void settingsAreSavedAndReadBackByANewDashboard() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        activity.binding.llSetting.performClick();
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(R.id.cv_meters).performClick();
        activity.findViewById(R.id.cv_walking).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBar_radius)).setProgress(5000);

        // The seek bar change is already in preferences, with no save step in between.
        SharedPreferences prefs = activity.getSharedPreferences("NEARBY_PREFS", Context.MODE_PRIVATE);
        assertEquals(5000, prefs.getInt("radius", 0));
        // Overwrites the in-memory values so the checks below pass only if the new dashboard
        // reloads radius, unit and travel mode from preferences.
        LocationHelper.Companion.setRadius(1);
        LocationHelper.Companion.setKilometersSelected(true);
        LocationHelper.Companion.setDriving0cycling1walking2(0);

        DashboardActivity next = Robolectric.setupActivity(DashboardActivity.class);
        assertEquals(5000, LocationHelper.Companion.getRadius());
        assertEquals(false, LocationHelper.Companion.isKilometersSelected());
        assertEquals(2, LocationHelper.Companion.getDriving0cycling1walking2());
        next.binding.llSetting.performClick();
        shadowOf(next.getMainLooper()).idle();
        View settings = next.findViewById(android.R.id.content);
        assertEquals("5000m", text(settings, R.id.tv_currentRadius));
        assertEquals(next.getString(R.string.walking), text(settings, R.id.tv_selected_traveling_mode));
        // getCreatedFromResId gives the drawable each background was inflated from: the chosen
        // mode is purple and the others are white.
        assertEquals(R.drawable.purple_bg, shadowOf(settings.findViewById(R.id.ll_walking).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.white_bg, shadowOf(settings.findViewById(R.id.ll_driving).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theRadiusLabelFollowsTheUnit() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        activity.binding.llSetting.performClick();
        shadowOf(activity.getMainLooper()).idle();
        SeekBar bar = activity.findViewById(R.id.seekBar_radius);
        TextView label = activity.findViewById(R.id.tv_currentRadius);
        bar.setProgress(1000);
        // In kilometres the label shows whole kilometres: 1000 gives 1km, and 2500 gives 2kms,
        // dropping the 500 and using the plural suffix.
        assertEquals("1km", label.getText().toString());
        bar.setProgress(2500);
        assertEquals("2kms", label.getText().toString());
        // Switching to meters rewrites the label from the same progress, and the stored radius
        // stays 2500, so the radius is kept in metres whatever unit is shown.
        activity.findViewById(R.id.cv_meters).performClick();
        assertEquals("2500m", label.getText().toString());
        assertEquals(2500, LocationHelper.Companion.getRadius());
    }
}
