// Stand-in for the navigation native library's progress update: the progress along the route and the fix it comes from.
package progress

import com.mapbox.bindgen.Expected
import location.LocationValue
import routing.RouteProgressValue

class ProgressUpdate(val routeProgress: Expected<String, RouteProgressValue>, val location: Expected<String, LocationValue>)
