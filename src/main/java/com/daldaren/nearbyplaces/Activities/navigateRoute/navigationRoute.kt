/*
 * Route screen. onCreate reads the origin and destination from the intent extras, asks the
 * navigator for a route, and starts a once-a-second stream of location fixes into it. The
 * companion functions take the activity as their first argument. handleDirectionsResult draws the
 * route and stores it in currentRoute, which onStartClick needs before navigation can start.
 * Progress updates then refresh the progress text and camera until arrival or stop, and onDestroy
 * ends the fix stream and navigation before the map is destroyed.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.navigator.MapboxNavigationNative
import com.nearmeplaces.aroundme.nearbyexplorer.R

import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper

import location.LocationValue
import progress.ProgressUpdate
import routing.RouteEvent
import routing.RouteOptionsValue
import routing.RouteProgressValue

/**
 * Shows the route from the current place to the destination for the profile chosen in Settings,
 * and follows it with the device's fixes once started.
 */
class navigationRoute : AppCompatActivity() {

    private lateinit var mapView: MapView
    private lateinit var tvRouteInfo: TextView
    private lateinit var tvNavigationProgress: TextView
    private lateinit var btnStartNavigation: Button
    private lateinit var btnStopNavigation: Button
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Null until handleDirectionsResult stores the fetched route. onStartClick reads it with !!,
     * so start must come after a route has arrived.
     */
    private var currentRoute: DirectionsRoute? = null

    /**
     * Forwards every fused fix to the navigator. lastLocation is taken with !!, so each result is
     * expected to carry a fix.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            MapboxNavigationNative.updateLocation(locationResult.lastLocation!!)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_route)
        mapView = findViewById(R.id.navigationMapView)
        tvRouteInfo = findViewById(R.id.tvRouteInfo)
        tvNavigationProgress = findViewById(R.id.tvNavigationProgress)
        btnStartNavigation = findViewById(R.id.btnStartNavigation)
        btnStopNavigation = findViewById(R.id.btnStopNavigation)

        // Each button gets a listener built with its own index: 0 for back, 1 for start, 2 for
        // recenter and 3 for stop.
        findViewById<View>(R.id.btnNavigationBack).setOnClickListener(NavigationRouteClickListener(this, 0))
        btnStartNavigation.setOnClickListener(NavigationRouteClickListener(this, 1))
        findViewById<View>(R.id.btnRecenter).setOnClickListener(NavigationRouteClickListener(this, 2))
        btnStopNavigation.setOnClickListener(NavigationRouteClickListener(this, 3))

        mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")
        // Point.fromLngLat takes longitude first. A missing extra falls back to 0.0, which places
        // that point at latitude 0, longitude 0.
        val origin = Point.fromLngLat(intent.getDoubleExtra("CurrentLongitude", 0.0), intent.getDoubleExtra("CurrentLatitude", 0.0))
        val destination = Point.fromLngLat(intent.getDoubleExtra("DestinationLongitude", 0.0), intent.getDoubleExtra("DestinationLatitude", 0.0))
        // The route is requested here using only the intent's coordinates as origin, before any
        // fix has arrived.
        MapboxNavigationNative.requestRoute(
            origin,
            destination,
            NavigationRouteTransformer(this, 0),
            NavigationRouteConsumer(this, 0),
            NavigationRouteConsumer(this, 2)
        )

        // The fixes feed the navigator from the start, so recenter works before navigation does.
        fusedLocationProviderClient = FusedLocationProviderClient(this)
        // Interval and fastest interval are both 1000 ms at high accuracy, so fixes are asked for
        // about once a second and no faster.
        val locationRequest = LocationRequest()
        locationRequest.setInterval(1000)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setFastestInterval(1000)
        // onCreate runs on the main thread, whose looper always exists, so fixes are delivered on
        // the main thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper()!!)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes onCreate's location request and any navigation started by onStartClick before the
        // map view goes away.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        MapboxNavigationNative.stopNavigation()
        mapView.onDestroy()
    }

    /**
     * Reads the shared choice: 1 gives cycling, 2 gives walking, and 0 or any other value gives
     * driving. For example, 5 still yields driving.
     */
    private fun getSelectedProfileFromSettings(): String = when (LocationHelper.driving0cycling1walking2) {
        1 -> DirectionsCriteria.PROFILE_CYCLING
        2 -> DirectionsCriteria.PROFILE_WALKING
        else -> DirectionsCriteria.PROFILE_DRIVING
    }

    /**
     * Exactly one of the two buttons is visible at a time: start while idle, stop while
     * navigating.
     */
    private fun showNavigating(navigating: Boolean) {
        btnStartNavigation.visibility = if (navigating) View.GONE else View.VISIBLE
        btnStopNavigation.visibility = if (navigating) View.VISIBLE else View.GONE
    }

    /**
     * Each call makes a new point annotation manager for a single marker and decodes the icon
     * resource into a bitmap.
     */
    private fun addMarker(point: Point, icon: Int) {
        mapView.annotations.createPointAnnotationManager(AnnotationConfig())
            .create(PointAnnotationOptions().withPoint(point).withIconImage(BitmapFactory.decodeResource(resources, icon)))
    }

    companion object {
        @JvmStatic
        fun onBackClick(route: navigationRoute, view: View) = route.finish()

        /**
         * Hands the stored route to the navigator with a callback and consumer index 1, then swaps
         * the buttons. It needs currentRoute, which only handleDirectionsResult sets.
         */
        @JvmStatic
        fun onStartClick(route: navigationRoute, view: View) {
            MapboxNavigationNative.startNavigation(route.currentRoute!!, NavigationRouteCallback(route), NavigationRouteConsumer(route, 1))
            route.showNavigating(true)
        }

        /**
         * Asks the navigator for its last location and passes it through transformer index 2, the
         * same index handleRouteProgress uses for the location part.
         */
        @JvmStatic
        fun onRecenterClick(route: navigationRoute, view: View) {
            MapboxNavigationNative.getLocation().map(NavigationRouteTransformer(route, 2))
        }

        /**
         * Stops navigation and restores the start button. The route stays in currentRoute, so
         * start can be pressed again.
         */
        @JvmStatic
        fun onStopClick(route: navigationRoute, view: View) {
            MapboxNavigationNative.stopNavigation()
            route.showNavigating(false)
            route.tvNavigationProgress.setText(R.string.navigation_stopped)
        }

        /**
         * Splits one progress update into its two parts: routeProgress goes through transformer 1
         * and location through transformer 2.
         */
        @JvmStatic
        fun handleRouteProgress(route: navigationRoute, update: ProgressUpdate) {
            update.routeProgress.map(NavigationRouteTransformer(route, 1))
            update.location.map(NavigationRouteTransformer(route, 2))
        }

        /** Draws the route with its origin and destination, and shows its distance and duration. */
        @JvmStatic
        fun handleDirectionsResult(route: navigationRoute, result: Expected<*, *>) {
            // The value is cast straight to DirectionsRoute, so this handler expects a result that
            // holds a route.
            val directionsRoute = result.value as DirectionsRoute
            // The geometry is decoded as an encoded polyline at six-digit precision. The first
            // point is treated as the start and the last as the end.
            val points = LineString.fromPolyline(directionsRoute.geometry()!!, 6).coordinates()
            route.currentRoute = directionsRoute
            route.mapView.annotations.createPolylineAnnotationManager(AnnotationConfig())
                .create(PolylineAnnotationOptions().withPoints(points))
            route.addMarker(points.first(), R.drawable.new_current_location)
            route.addMarker(points.last(), R.drawable.ic_location_filled)
            // Zoom 13 frames the start for an overview; transformLocation later uses 15 to follow
            // a fix.
            route.mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(points.first()).zoom(13.0).build())
            // Distance in metres is shown in kilometres, and duration in seconds is shown in whole
            // minutes. For example, 2450 m and 754 s give 2.45 and 13, since 754 / 60 = 12.57
            // rounds to 13.
            route.tvRouteInfo.text = route.getString(
                R.string.navigation_route_info,
                directionsRoute.distance() / 1000,
                Math.round(directionsRoute.duration() / 60).toInt()
            )
            // Leaves the start button showing, ready for onStartClick.
            route.showNavigating(false)
        }

        @JvmStatic
        fun handleRouteEvent(route: navigationRoute, event: RouteEvent) {
            // Every other event is ignored. On arrival the buttons return to the idle state and
            // the arrival text replaces the progress text.
            if (event == RouteEvent.ARRIVAL) {
                route.showNavigating(false)
                route.tvNavigationProgress.setText(R.string.navigation_arrived)
            }
        }

        @JvmStatic
        fun handleRouteFailure(route: navigationRoute, result: Expected<*, *>) {
            // Shows the error, cast to String, in place of the route info.
            route.tvRouteInfo.text = result.error as String
        }

        /** Sets the travel profile chosen in Settings on the route request. */
        @JvmStatic
        fun transformRouteOptions(route: navigationRoute, options: RouteOptionsValue): Any =
            RouteOptionsValue(options.origin, options.destination, route.getSelectedProfileFromSettings())

        /**
         * Writes remaining distance divided by 1000 and remaining duration divided by 60, rounded,
         * into the progress text. It then returns progress unchanged.
         */
        @JvmStatic
        fun transformRouteProgress(route: navigationRoute, progress: RouteProgressValue): Any {
            route.tvNavigationProgress.text = route.getString(
                R.string.navigation_progress,
                progress.distanceRemaining / 1000,
                Math.round(progress.durationRemaining / 60).toInt()
            )
            return progress
        }

        /** Puts the camera on the fix. */
        @JvmStatic
        fun transformLocation(route: navigationRoute, location: LocationValue): Any {
            // Zoom 15 is closer than the 13 used for the route overview. The point is returned
            // rather than the location.
            route.mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(location.point).zoom(15.0).build())
            return location.point
        }
    }
}
