/*
 * Serves as the Style.OnStyleLoaded callback for two users. Kind 0 hands the loaded style to
 * ShowNearbyMarkersActivity.setupMapStyle and any other kind to LocationFragment.onStyleLoaded;
 * neither target gets an instance, only the style.
 */
package com.daldaren.nearbyplaces.Activities.showNearbyMarkers;

import com.mapbox.maps.Style;
import com.daldaren.nearbyplaces.fragments.LocationFragment;

/**
 * Style.OnStyleLoaded callback that forwards to ShowNearbyMarkersActivity or LocationFragment by kind.
 */
public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final int kind;

    public StyleLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (kind) {
            case 0: ShowNearbyMarkersActivity.setupMapStyle(style); break;
            default: LocationFragment.onStyleLoaded(style); break;
        }
    }
}
