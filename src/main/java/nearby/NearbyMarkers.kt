/*
 * Keeps one point-annotation manager per map view. On each call it clears that manager's markers
 * and adds one icon at the given coordinates, so repeated calls move a single marker instead of
 * adding more.
 */
package nearby

import android.app.Activity
import android.graphics.BitmapFactory
import com.daldaren.nearbyplaces.Activities.showNearbyMarkers.PointAnnotationClickListener
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.nearmeplaces.aroundme.nearbyexplorer.R
import java.util.WeakHashMap

/**
 * Puts the current-location marker on a map, one per map: a new fix replaces the previous marker.
 * Its clicks go to MarkerClickHandler.
 */
object NearbyMarkers {
    /**
     * Weak keys let a destroyed map view and its manager be collected without explicit removal.
     */
    private val managers = WeakHashMap<MapView, PointAnnotationManager>()

    fun addNearbyMarkersOnMap(lat: Double, lng: Double, activity: Activity, mapView: MapView) {
        // The manager and its click listener are created only on the first call for a map, so
        // later calls never stack duplicate listeners.
        val pointAnnotationManager = managers.getOrPut(mapView) {
            mapView.annotations.createPointAnnotationManager(AnnotationConfig()).apply {
                addClickListener(PointAnnotationClickListener(1))
            }
        }
        // Clearing first is what keeps at most one marker per map.
        pointAnnotationManager.deleteAll()
        // fromLngLat takes longitude first, hence the swapped argument order.
        pointAnnotationManager.create(PointAnnotationOptions()
            .withPoint(Point.fromLngLat(lng, lat))
            .withIconImage(BitmapFactory.decodeResource(activity.resources, R.drawable.new_current_location)))
    }
}
