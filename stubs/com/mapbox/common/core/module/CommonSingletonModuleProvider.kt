// Stand-in for the Mapbox common SDK's module provider: a loader that records the native libraries asked for, and a logger.
package com.mapbox.common.core.module

import android.util.Log
import v7.a
import v7.b_2

object CommonSingletonModuleProvider {
  lateinit var loaderInstance: Loader
  lateinit var loggerInstance: Logger

  class Loader {
    val loaded = mutableListOf<String>()

    fun load(name: String) {
      loaded += name
    }
  }

  class Logger {
    val lines = mutableListOf<String>()

    fun i(tag: b_2, message: a, category: String?) {
      Log.i(tag.tag, message.message)
      lines += "${tag.tag}: ${message.message}"
    }
  }
}
