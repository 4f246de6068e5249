package fr.lorveto.shared.android.network

/**
 * Network marker to be overrided
 *
 */
interface NetworkMarker {
}
