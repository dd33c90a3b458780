// Stand-in for the Mapbox common SDK's start-up initializer: sets up the library loader and logger.
package com.mapbox.common

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.common.core.module.CommonSingletonModuleProvider

class MapboxSDKCommonInitializerImpl : Initializer<CommonSingletonModuleProvider> {
  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  override fun create(context: Context): CommonSingletonModuleProvider =
    CommonSingletonModuleProvider.also {
      it.loaderInstance = CommonSingletonModuleProvider.Loader()
      it.loggerInstance = CommonSingletonModuleProvider.Logger()
    }
}
