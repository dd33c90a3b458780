/*
 * Lets one listener class serve the map screen's buttons. The clickId stored at construction
 * chooses which static ShowNearbyMarkersActivity handler runs, and that handler receives the
 * stored activity and the clicked view.
 */
package com.daldaren.nearbyplaces.Activities.showNearbyMarkers;

import android.view.View;

/**
 * Click listener that forwards to the ShowNearbyMarkersActivity handler selected by clickId.
 */
public final class ShowNearbyMarkersClickListener implements View.OnClickListener {
    public final int clickId;
    public final ShowNearbyMarkersActivity activity;

    public ShowNearbyMarkersClickListener(ShowNearbyMarkersActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: ShowNearbyMarkersActivity.onZoomInClick(activity, view); break;
            case 1: ShowNearbyMarkersActivity.onZoomOutClick(activity, view); break;
            case 2: ShowNearbyMarkersActivity.onMyLocationClick(activity, view); break;
            case 3: ShowNearbyMarkersActivity.onListClick(activity, view); break;
            case 4: ShowNearbyMarkersActivity.onFilterClick(activity, view); break;
            case 5: ShowNearbyMarkersActivity.onRefreshClick(activity, view); break;
            case 6: ShowNearbyMarkersActivity.onSearchClick(activity, view); break;
            case 7: ShowNearbyMarkersActivity.onSettingsClick(activity, view); break;
            // Every clickId outside 0 to 7, negatives included, opens directions.
            default: ShowNearbyMarkersActivity.onDirectionsClick(activity, view); break;
        }
    }
}
