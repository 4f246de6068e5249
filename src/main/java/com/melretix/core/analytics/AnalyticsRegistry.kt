/*
 * Global holder for the current Analytics implementation, which stays null until something assigns
 * one.
 */
package com.melretix.core.analytics

object AnalyticsRegistry {

    var analytics: Analytics? = null

}
