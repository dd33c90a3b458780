/*
 * Observes a lifecycle and does nothing for any event except ON_DESTROY, when onStateChanged
 * throws a NullPointerException out to the code dispatching the event.
 */
package com.mapbox.navigation.utils.internal.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class RepeatOnLifecycleObserver : LifecycleEventObserver {
  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event,
  ) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      throw NullPointerException()
    }
  }
}
