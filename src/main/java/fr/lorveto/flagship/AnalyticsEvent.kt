/*
 * Lists analytics events, each with its label string in rawValue.
 */
package fr.lorveto.flagship

enum class AnalyticsEvent(val rawValue: String) {
    CLICK("Clic")
}
