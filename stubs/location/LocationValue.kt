// Stand-in for the navigation native library's location value: the device's fix.
package location

import com.mapbox.geojson.Point

class LocationValue(val point: Point)
