/*
 * Handles taps on Mapbox point annotations by casting each annotation to PointAnnotation. For kind
 * 0 it returns the boolean from ShowNearbyMarkersActivity.onMarkerClick, and for any other kind
 * the boolean from MarkerClickHandler.onMarkerClick. That boolean goes back to the annotation
 * plugin as the click result.
 */
package com.daldaren.nearbyplaces.Activities.showNearbyMarkers;

import com.mapbox.maps.plugin.annotation.Annotation;
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

import markers.MarkerClickHandler;

/**
 * Point annotation click listener that forwards to the handler selected by kind.
 */
public final class PointAnnotationClickListener implements OnPointAnnotationClickListener {
    public final int kind;

    public PointAnnotationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onAnnotationClick(Annotation annotation) {
        switch (kind) {
            case 0: return ShowNearbyMarkersActivity.onMarkerClick((PointAnnotation) annotation);
            default: return MarkerClickHandler.onMarkerClick((PointAnnotation) annotation);
        }
    }
}
