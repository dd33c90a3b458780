// Stand-in for the Mapbox common SDK's module provider: a loader that records the native libraries asked for, and a logger.
package com.mapbox.common.core.module

import android.util.Log
import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag

object CommonSingletonModuleProvider {
  lateinit var loaderInstance: Loader
  lateinit var loggerInstance: Logger

  class Loader {
    val loaded = mutableListOf<String>()

    fun load(name: String) {
      // Only records the name; the SDK's loader actually loads the native library.
      loaded += name
    }
  }

  class Logger {
    val lines = mutableListOf<String>()

    fun i(tag: Tag, message: Message, category: String?) {
      Log.i(tag.tag, message.message)
      lines += "${tag.tag}: ${message.message}"
    }
  }
}
