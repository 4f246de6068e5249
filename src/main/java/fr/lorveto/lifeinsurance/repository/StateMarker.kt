/*
 * Three singleton markers form a closed set, allowing exhaustive when-expressions.
 */
package fr.lorveto.lifeinsurance.repository

sealed interface StateMarker {
    object Standard: StateMarker
    object Extended: StateMarker
    object Legacy: StateMarker
}
