// Stand-in for the Mapbox Maps SDK's scale bar plugin: only its settings are kept.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarSettings(var enabled: Boolean = true)

class ScaleBarPlugin internal constructor() {
    val settings = ScaleBarSettings()
    fun updateSettings(block: ScaleBarSettings.() -> Unit) = settings.block()
}

val MapView.scalebar: ScaleBarPlugin get() = scaleBarPlugin
