/*
 * Lists the aggregation connection modes, each carrying the string value it maps to.
 */
package fr.lorveto.aggregation.infrastructure.android

enum class ConnectionMode(val value: String) {
    REDIRECT("REDIRECT"),
    DECOUPLED("DECOUPLED"),
    EMBEDDED("EMBEDED")
}
