// Stand-in for the Mapbox Maps SDK's Style and StyleObjectInfo: a style URI with its layers and sources.
package com.mapbox.maps

class Style internal constructor(val styleURI: String) {
    val styleLayers = ArrayList<StyleObjectInfo>()
    val styleSources = ArrayList<StyleObjectInfo>()

    fun removeStyleLayer(layerId: String) = remove(styleLayers, layerId)
    fun removeStyleSource(sourceId: String) = remove(styleSources, sourceId)

    private fun remove(list: MutableList<StyleObjectInfo>, id: String) =
        list.removeAll { (it.id == id).also { found -> if (found) it.onRemove() } }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

// onRemove: what goes with the layer or source (an annotation manager's drawn annotations)
class StyleObjectInfo(val id: String, internal val onRemove: () -> Unit)
