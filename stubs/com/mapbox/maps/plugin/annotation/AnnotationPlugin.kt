// Stand-in for the Mapbox Maps SDK's annotation plugin: Annotation, AnnotationConfig, the managers' common
// part (each keeps its annotations, drawn through one layer and one source of the map's style) and `annotations`.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.StyleObjectInfo

open class Annotation

class AnnotationConfig

class AnnotationPlugin internal constructor(internal val map: MapboxMap) {
    val managers = ArrayList<AnnotationManager<*>>()
}

open class AnnotationManager<A : Annotation>(plugin: AnnotationPlugin, kind: String) {
    val annotations = ArrayList<A>()

    init {
        val id = "$kind-${plugin.managers.size}"
        plugin.map.addAnnotationObjects(StyleObjectInfo("$id-layer") { deleteAll() }, StyleObjectInfo("$id-source") { deleteAll() })
        plugin.managers.add(this)
    }

    protected fun add(annotation: A): A = annotation.also { annotations.add(it) }

    fun deleteAll() = annotations.clear()
}

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
