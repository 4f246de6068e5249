/*
 * Wraps a FingerprintHandler and passes each of its two calls straight to that handler.
 */
package fr.lorveto.fingerprint.verification.infrastructure

import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler

class FingerprintHandlerAdapter(private val handler: FingerprintHandler) {

    fun startListening() {
        handler.abort()
    }

    fun stopListening() {
        handler.markUpdated()
    }
}
