package com.mapbox.navigator

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.common.MapboxSDKCommonInitializerImpl
import com.mapbox.common.core.module.CommonSingletonModuleProvider
import v7.a
import v7.b_2

class MapboxNavigationNativeInitializerImpl : Initializer<MapboxNavigationNative> {
  /**
   * The common SDK initializer must run first because create uses CommonSingletonModuleProvider's
   * loader and logger.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> = listOf(MapboxSDKCommonInitializerImpl::class.java)

  override fun create(context: Context): MapboxNavigationNative =
    run {
      MapboxNavigationNative.also {
        it.initialize(context)
        // Loading happens after initialize, and the log line is written only if both return
        // normally.
        CommonSingletonModuleProvider.loaderInstance.load("navigator-android")
        CommonSingletonModuleProvider.loggerInstance.i(
          b_2("MapboxNavigationNative"),
          a("Loaded"),
          null,
        )
      }
    }
}
