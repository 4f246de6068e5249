package com.melretix.cci.mobile.module.core.service.common.events

/**
 * Generics interface for all event bus events
 */
interface Event<out T> {
    /**
     * T is covariant, so an Event<String> can be used where an Event<Any> is expected.
     */
    fun getData(): T
}
