// Stand-in for the Mapbox Maps SDK's MapView: a plain View that keeps its map (style, camera) and plugins.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val mapboxMap = MapboxMap()
    internal val annotationPlugin = AnnotationPlugin(mapboxMap)
    internal val compassPlugin = CompassPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap
    /**
     * Empty here; the Maps SDK's MapView starts and stops rendering in these calls.
     */
    fun onStart() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
}
