/*
 * Wraps one of two ShowNearbyMarkersActivity jobs as a Runnable so it can be posted or scheduled.
 * Kind 0 refreshes the markers and any other kind loads nearby places, each receiving the stored
 * activity when run is called.
 */
package com.daldaren.nearbyplaces.Activities.showNearbyMarkers;

/**
 * Runnable that forwards to the ShowNearbyMarkersActivity task selected by kind.
 */
public final class ShowNearbyMarkersRunnable implements Runnable {
    public final int kind;
    public final ShowNearbyMarkersActivity activity;

    public ShowNearbyMarkersRunnable(ShowNearbyMarkersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ShowNearbyMarkersActivity.refreshMarkers(activity); break;
            default: ShowNearbyMarkersActivity.loadNearbyPlaces(activity); break;
        }
    }
}
