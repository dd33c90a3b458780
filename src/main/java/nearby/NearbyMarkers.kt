package nearby

import android.app.Activity
import android.graphics.BitmapFactory
import com.daldaren.nearbyplaces.Activities.showNearbyMarkers.PointAnnotationClickListener
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.nearmeplaces.aroundme.nearbyexplorer.R

/**
 * Puts the current-location marker on a map; its clicks go to MarkerClickHandler.
 */
object NearbyMarkers {
    fun addNearbyMarkersOnMap(lat: Double, lng: Double, activity: Activity, mapView: MapView) {
        val pointAnnotationManager = mapView.annotations.createPointAnnotationManager(AnnotationConfig())
        pointAnnotationManager.create(PointAnnotationOptions()
            .withPoint(Point.fromLngLat(lng, lat))
            .withIconImage(BitmapFactory.decodeResource(activity.resources, R.drawable.new_current_location)))
        pointAnnotationManager.addClickListener(PointAnnotationClickListener(1))
    }
}
