// Stand-in for the Mapbox Maps SDK's compass plugin: only its settings are kept.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassSettings(var enabled: Boolean = true)

class CompassPlugin internal constructor() {
    val settings = CompassSettings()
    fun updateSettings(block: CompassSettings.() -> Unit) = settings.block()
}

val MapView.compass: CompassPlugin get() = compassPlugin
