/*
 * Outcome returned by the interactor; the handler maps each case to an error action.
 */
package fr.lorveto.shared.android.network.fingerprint

sealed class FingerprintResult {
    object Unhandled : FingerprintResult()
    object Retry : FingerprintResult()
}
