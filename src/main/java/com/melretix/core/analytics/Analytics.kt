/*
 * Tracking contract for actions, arbitrary events, lifecycle events and states. Each kind has one
 * overload that takes a map of extra data and one that does not.
 */
package com.melretix.core.analytics

interface Analytics {

    fun trackAction(action: String, data: Map<String, Any>)

    fun trackAction(action: String)

    fun trackArbitraryEvent(event: String, data: Map<String, Any>)

    fun trackArbitraryEvent(event: String)

    fun trackLifecycle(lifeCycle: String, data: Map<String, Any>)

    fun trackLifecycle(lifeCycle: String)

    fun trackState(state: String, data: Map<String, Any>)

    fun trackState(state: String)

}
