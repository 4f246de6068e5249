/*
 * Contract for fingerprint activation screen logic: toggle changes, password verification, status
 * refresh and finishing an unlocked crypto request.
 */
package fr.lorveto.android.common.fingerprint.activation

import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest

interface ActivationPresenter {
    fun processUnlockedRequest(unlockedCryptoRequest: FingerprintCryptoRequest)

    fun onToggleChanged(checked: Boolean, unlocked: Boolean)

    fun refreshStatus()

    fun requestPasswordVerification()
}
