// Stand-in for the Mapbox Maps SDK's MapboxMap and CameraState: holds the loaded style and the camera.
package com.mapbox.maps

import com.mapbox.geojson.Point

class MapboxMap internal constructor() {
    var style: Style? = null
        private set
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0)
        private set
    // layers and sources of the annotation managers: part of every style loaded
    private val annotationObjects = ArrayList<Pair<StyleObjectInfo, StyleObjectInfo>>()

    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        // Synchronous here; the Maps SDK loads styles asynchronously.
        val loaded = Style(styleUri)
        annotationObjects.forEach { loaded.styleLayers.add(it.first); loaded.styleSources.add(it.second) }
        style = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
    }

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        // With no style yet, the callback is dropped; the Maps SDK holds it until a style loads.
        style?.let { onStyleLoaded.onStyleLoaded(it) }
    }

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom,
            options.bearing ?: cameraState.bearing)
    }

    internal fun addAnnotationObjects(layer: StyleObjectInfo, source: StyleObjectInfo) {
        annotationObjects.add(layer to source)
        style?.run { styleLayers.add(layer); styleSources.add(source) }
    }
}

class CameraState(val center: Point, val zoom: Double, val bearing: Double)
