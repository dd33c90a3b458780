/*
 * An androidx.startup initializer for the native navigator. create initializes the
 * MapboxNavigationNative object with the context, loads the "navigator-android" module through the
 * common loader, logs "Loaded" at info level and returns that same object.
 */
package com.mapbox.navigator

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.common.MapboxSDKCommonInitializerImpl
import com.mapbox.common.core.module.CommonSingletonModuleProvider
import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag

class MapboxNavigationNativeInitializerImpl : Initializer<MapboxNavigationNative> {
  /**
   * Declaring this dependency makes App Startup run MapboxSDKCommonInitializerImpl before create.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> = listOf(MapboxSDKCommonInitializerImpl::class.java)

  override fun create(context: Context): MapboxNavigationNative =
    run {
      MapboxNavigationNative.also {
        it.initialize(context)
        CommonSingletonModuleProvider.loaderInstance.load("navigator-android")
        CommonSingletonModuleProvider.loggerInstance.i(
          Tag("MapboxNavigationNative"),
          Message("Loaded"),
          null,
        )
      }
    }
}
