/*
 * Lets the handler publish fingerprint states and wait for a result.
 */
package fr.lorveto.shared.android.network.fingerprint

interface FingerprintInteractor {
    fun awaitResult(): FingerprintResult
    fun updateState(state: FingerprintState)
}
