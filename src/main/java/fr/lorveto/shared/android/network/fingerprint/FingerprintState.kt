/*
 * States the handler publishes: WAITING before awaiting, and ABORT or UPDATED on request.
 */
package fr.lorveto.shared.android.network.fingerprint

enum class FingerprintState {
    UPDATED, ABORT, WAITING
}
