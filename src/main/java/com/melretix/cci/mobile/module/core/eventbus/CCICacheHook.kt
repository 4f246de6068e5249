/*
 * Keeps one Bundle per event name in a process-wide map: addEvent replaces any earlier Bundle for
 * that name, query returns null when none is stored, and clearStorage drops it.
 */
package com.melretix.cci.mobile.module.core.eventbus

import android.os.Bundle

object CCICacheHook {

  private val cacheData = HashMap<String, Bundle>()

  fun addEvent(eventName: String, bundle: Bundle) {
    cacheData[eventName] = bundle
  }

  fun clearStorage(eventName: String) {
    cacheData.remove(eventName)
  }

  fun query(eventName: String): Bundle? = cacheData[eventName]

}
