/*
 * Drives DashboardActivity under Robolectric after AppStartTest.prepareDevice has set up the
 * device. The tests cover GPS and permission gating of the reveal, bottom-tab styling, drawer
 * intents, the exit dialog and voice search. Started activities, dialogs and drawables are read
 * back through Robolectric's shadows rather than from the screen. Each test changes only what its
 * case needs on top of the prepared device, and because AppState flags are static, a test sets any
 * flag it checks first.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.daldaren.nearbyplaces.Activities.voicSearchResults.VoiceSearchResultsActivity;
import com.daldaren.nearbyplaces.fragments.ExploreFragment;
import com.daldaren.nearbyplaces.fragments.LocationFragment;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import globals.AppState;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * All three must hold: content shown, skeleton hidden and its shimmer stopped.
     */
    private static boolean revealed(DashboardActivity a) {
        return a.binding.mainCoordinatorlayout.getVisibility() == View.VISIBLE
                && a.binding.skeletonShimmerDashboard.getVisibility() == View.GONE
                && !a.binding.skeletonShimmerDashboard.isShimmering();
    }

    private static int iconOf(ImageView view) {
        // Compares icons by the resource id each drawable was created from rather than by drawable
        // object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gpsOffShowsTheSettingsAlertAndResumeRevealsOnceItIsOn() throws Exception {
        AppStartTest.prepareDevice(false);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();
        // With GPS off, the content stays hidden and a settings alert is shown.
        assertFalse(revealed(activity));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Back leaves the alert open, so the alert cannot be cancelled.
        alert.onBackPressed();
        assertTrue("not cancelable", alert.isShowing());
        // The positive button must open the system location settings.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Turning GPS on and going through pause and resume is enough to reveal the content, with
        // no new launch.
        controller.pause().resume();
        assertTrue(revealed(activity));
    }

    @Test
    public void withoutPermissionItIsRequestedAndAGrantRevealsTheLocationTab() throws Exception {
        AppStartTest.prepareDevice(true);
        // prepareDevice grants the permission, so it is denied again here to reach the request
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(revealed(activity));

        // The grant is made before the result callback, so checks run from the callback see the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Simulates the system's answer for request code 5325 with the permission granted.
        activity.onRequestPermissionsResult(5325, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(revealed(activity));
        assertTrue(activity.isAllPermsAvailable());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationFragment);
    }

    @Test
    public void aTabSwitchFillsOnlyItsIconAndColoursOnlyItsLabel() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // After the switch, only Explore shows its filled icon, index 1 in the lists below, and
        // only its label is dark.
        activity.binding.llExplore.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ExploreFragment);
        assertEquals(Arrays.asList(R.drawable.ic_location, R.drawable.ic_explore_filled, R.drawable.ic_favorite_unfill, R.drawable.ic_settings),
                Arrays.asList(iconOf(activity.binding.ivLocation), iconOf(activity.binding.ivExplore),
                        iconOf(activity.binding.ivFavorite), iconOf(activity.binding.ivSetting)));
        int dark = ContextCompat.getColor(activity, R.color.app_background_dark);
        int light = ContextCompat.getColor(activity, R.color.color_light_purple);
        TextView[] labels = {activity.binding.tvLocation, activity.binding.tvExplore, activity.binding.tvFavorite, activity.binding.tvSetting};
        for (int i = 0; i < labels.length; i++) {
            // Index 1 is Explore: dark there, light purple on the other three labels.
            assertEquals(i == 1 ? dark : light, labels[i].getCurrentTextColor());
        }
    }

    @Test
    public void drawerItemsOpenTheirIntents() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // Reset first so the assertion after the click shows that the share action set the flag.
        AppState.notShowAppOpenInDrawerOptions = false;
        activity.binding.includedLayout.drawerShareCl.performClick();
        assertTrue(AppState.notShowAppOpenInDrawerOptions);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and read back from the chooser's extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.nearmeplaces.aroundme.nearbyexplorer"));

        activity.binding.includedLayout.drawerRateusCl.performClick();
        // Rating opens the store's details page for the app's package.
        assertEquals("market://details?id=com.nearmeplaces.aroundme.nearbyexplorer",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // With checkActivities on, starting an activity that nothing resolves fails, so the second
        // click must cope with the failure and leave no started intent.
        shadowOf(activity.getApplication()).checkActivities(true); // no app handles the market scheme
        activity.binding.includedLayout.drawerRateusCl.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitDialogWhoseAnswersLeaveOrStay() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the activity open; pressing back again opens a new dialog
        // whose Yes finishes it.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSpokenQueryOpensTheResultsScreen() throws Exception {
        AppStartTest.prepareDevice(true);
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // The voice button must start free-form speech recognition.
        activity.binding.fabVoiceSearch.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("museum", "museums")));
        // receiveResult delivers the result as if the recognizer returned it for that request.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(VoiceSearchResultsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("museum", opened.getStringExtra("query"));
    }
}
