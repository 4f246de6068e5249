/*
 * Routes app events through greenrobot's process-wide default EventBus, optionally storing each
 * event's Bundle in CCICacheHook under its name for later reads. Subscribers receive posts only
 * between register and unregister, and both calls are logged.
 */
package com.melretix.cci.mobile.module.core.eventbus

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import org.greenrobot.eventbus.EventBus

object CCIEventBus {

    private val TAG = CCIEventBus::class.java.simpleName

    @JvmStatic
    fun getDefault(): EventBus =
      EventBus.getDefault()

    @JvmStatic
    fun getCacheHook(): CCICacheHook =
      CCICacheHook

    @JvmStatic
    @JvmOverloads
    fun post(event: CCIEvent, cache: Boolean = false) {
      // With cache true, eventName and bundle must be non-null or !! throws NullPointerException
      // before anything is posted.
      if(cache) {
        CCICacheHook.addEvent(event.eventName!!, event.bundle!!)

      }

      getDefault().post(event)
    }

    @JvmStatic
    fun postSticky(event: CCIEvent) {
      // greenrobot keeps only the newest sticky event per class, so each sticky CCIEvent replaces
      // the previous one whatever its name.
      getDefault().postSticky(event)
    }

    @JvmStatic
    fun register(subscriber: Any) {
      LogProvider.logger.d(TAG, "Registering the Subscriber: $subscriber")
      getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
      LogProvider.logger.d(TAG, "Unregistering the subscriber: $subscriber")
      getDefault().unregister(subscriber)
    }
}
