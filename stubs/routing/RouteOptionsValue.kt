// Stand-in for the navigation native library's route request options.
package routing

import com.mapbox.geojson.Point

class RouteOptionsValue(val origin: Point, val destination: Point, val profile: String)
