/*
 * Turns one View.OnClickListener type into the handler for many dashboard controls: each instance
 * keeps the activity and a fixed integer. onClick switches on that integer and calls the matching
 * static DashboardActivity handler, passing along the activity and the clicked view. Because
 * clickId is final and set in the constructor, each instance serves exactly one control.
 */
package com.daldaren.nearbyplaces.Activities.Dashboard;

import android.view.View;

/**
 * Click listener that forwards to the DashboardActivity handler selected by clickId.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int clickId;
    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: DashboardActivity.onPrivacyPolicyClick(activity, view); break;
            case 1: DashboardActivity.onMoreAppsClick(activity, view); break;
            case 2: DashboardActivity.onShareAppClick(activity, view); break;
            case 3: DashboardActivity.onRateUsClick(activity, view); break;
            case 4: DashboardActivity.toggleDrawerClick(activity, view); break;
            case 5: DashboardActivity.onExitClick(activity, view); break;
            case 6: DashboardActivity.onVoiceSearchClick(activity, view); break;
            case 7: DashboardActivity.onLocationTabClick(activity, view); break;
            case 8: DashboardActivity.onExploreTabClick(activity, view); break;
            case 9: DashboardActivity.onFavoriteTabClick(activity, view); break;
            // Any clickId outside 0 to 9, negatives included, falls through to the settings tab
            // handler.
            default: DashboardActivity.onSettingsTabClick(activity, view); break;
        }
    }
}
