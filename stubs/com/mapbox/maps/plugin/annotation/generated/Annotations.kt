// Stand-in for the Mapbox Maps SDK's generated annotation types: point, polyline and polygon annotation
// managers, their options and annotations, the point click listener and the create...AnnotationManager calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(val point: Point, val iconImage: Bitmap?) : Annotation()

class PointAnnotationOptions {
    internal var point: Point? = null
    internal var iconImage: Bitmap? = null
    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: Annotation): Boolean
}

class PointAnnotationManager internal constructor(plugin: AnnotationPlugin) : AnnotationManager<PointAnnotation>(plugin, "pointAnnotation") {
    val clickListeners = ArrayList<OnPointAnnotationClickListener>()
    fun create(option: PointAnnotationOptions) = add(PointAnnotation(option.point!!, option.iconImage))
    /**
     * Only stores the listener; the Maps SDK calls these listeners when a drawn point is tapped.
     */
    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)
}

class PolylineAnnotation internal constructor(val points: List<Point>) : Annotation()

class PolylineAnnotationOptions {
    internal var points: List<Point> = emptyList()
    fun withPoints(points: List<Point>) = apply { this.points = points }
}

class PolylineAnnotationManager internal constructor(plugin: AnnotationPlugin) : AnnotationManager<PolylineAnnotation>(plugin, "polylineAnnotation") {
    fun create(option: PolylineAnnotationOptions) = add(PolylineAnnotation(option.points))
}

class PolygonAnnotationManager internal constructor(plugin: AnnotationPlugin) : AnnotationManager<Annotation>(plugin, "polygonAnnotation")

/**
 * The config is ignored in all three calls; the Maps SDK uses it to name the manager's layer and
 * source and to place the layer below another.
 */
@JvmOverloads
fun AnnotationPlugin.createPointAnnotationManager(config: AnnotationConfig? = null) = PointAnnotationManager(this)

@JvmOverloads
fun AnnotationPlugin.createPolylineAnnotationManager(config: AnnotationConfig? = null) = PolylineAnnotationManager(this)

@JvmOverloads
fun AnnotationPlugin.createPolygonAnnotationManager(config: AnnotationConfig? = null) = PolygonAnnotationManager(this)
