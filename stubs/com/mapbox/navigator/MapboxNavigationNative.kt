// Stand-in for the navigation native library: a great-circle route between two points at one speed per
// profile, and its progress from the device's fixes until arrival.
package com.mapbox.navigator

import android.content.Context
import android.location.Location
import callbacks.ValueConsumer
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import location.LocationValue
import progress.ProgressListener
import progress.ProgressUpdate
import routing.RouteEvent
import routing.RouteOptionsValue
import routing.RouteProgressValue
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapboxNavigationNative {
  private const val ARRIVAL_METERS = 30.0
  private val speeds = mapOf(DirectionsCriteria.PROFILE_DRIVING to 13.9, DirectionsCriteria.PROFILE_CYCLING to 4.2, DirectionsCriteria.PROFILE_WALKING to 1.4)
  private var destination: Point? = null
  private var speed = 0.0
  private var progressListener: ProgressListener? = null
  private var routeEvents: ValueConsumer? = null
  private var location: Expected<String, LocationValue> = Expected.error("No location fix yet")

  fun initialize(context: Context) {}

  /** Builds driving options for the two points, lets [options] change them, and answers [onRoute] or [onFailure]. */
  fun requestRoute(
    origin: Point,
    destination: Point,
    options: Expected.Transformer<RouteOptionsValue, Any?>,
    onRoute: ValueConsumer,
    onFailure: ValueConsumer,
  ) {
    val request = options.invoke(RouteOptionsValue(origin, destination, DirectionsCriteria.PROFILE_DRIVING)) as RouteOptionsValue
    val zero = Point.fromLngLat(0.0, 0.0).coordinates()
    val from = request.origin.coordinates()
    val to = request.destination.coordinates()
    if (from == to || from == zero || to == zero) {
      onFailure.accept(Expected.error<String, DirectionsRoute>("No route between these points"))
      return
    }
    val distance = distance(request.origin, request.destination)
    // Unlike a real router, which follows the road network, this geometry holds just the two end
    // points, so distance and duration come from the straight great-circle gap.
    val route = DirectionsRoute.builder()
      .distance(distance)
      .duration(distance / speeds.getValue(request.profile))
      .geometry(LineString.fromLngLats(listOf(request.origin, request.destination)).toPolyline(6))
      .build()
    onRoute.accept(Expected.value<String, DirectionsRoute>(route))
  }

  /** Follows [route]: each fix gives progress to [listener] until arrival, which goes to [events]. */
  fun startNavigation(route: DirectionsRoute, listener: ProgressListener, events: ValueConsumer) {
    destination = LineString.fromPolyline(route.geometry()!!, 6).coordinates().last()
    speed = route.distance() / route.duration()
    progressListener = listener
    routeEvents = events
  }

  fun stopNavigation() {
    progressListener = null
    routeEvents = null
  }

  fun getLocation(): Expected<String, LocationValue> = location

  fun updateLocation(fix: Location) {
    val point = Point.fromLngLat(fix.longitude, fix.latitude)
    location = Expected.value(LocationValue(point))
    val listener = progressListener ?: return
    val left = distance(point, destination!!)
    listener.onProgressUpdate(ProgressUpdate(Expected.value(RouteProgressValue(left, left / speed)), location))
    if (left <= ARRIVAL_METERS) {
      val events = routeEvents
      stopNavigation()
      events?.accept(RouteEvent.ARRIVAL)
    }
  }

  private fun distance(from: Point, to: Point): Double {
    val lat1 = Math.toRadians(from.latitude())
    val lat2 = Math.toRadians(to.latitude())
    val dLat = sin((lat2 - lat1) / 2)
    val dLng = sin(Math.toRadians(to.longitude() - from.longitude()) / 2)
    return 2 * 6371008.8 * asin(sqrt(dLat * dLat + cos(lat1) * cos(lat2) * dLng * dLng))
  }
}
