/*
 * Marker click handler that treats every click as handled.
 */
package markers;

import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

/**
 * Click on the current-location marker: handled, like the markers screen's own marker clicks.
 */
public final class MarkerClickHandler {
    private MarkerClickHandler() {
    }

    /**
     * Always returns true, which marks the click as consumed.
     */
    public static boolean onMarkerClick(PointAnnotation annotation) {
        return true;
    }
}
