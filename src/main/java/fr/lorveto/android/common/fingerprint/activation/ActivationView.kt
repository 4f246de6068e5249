/*
 * View contract for fingerprint activation: it extends the verify view, shows a crypto request
 * with two Int texts, sets the switch and shows errors.
 */
package fr.lorveto.android.common.fingerprint.activation

import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.shared.android.authentication.verifypassword.VerifyView
import fr.lorveto.shared.error.ErrorDisplayModel

interface ActivationView : VerifyView {
    fun showFingerprintResult(cryptoRequest: FingerprintCryptoRequest, headerText: Int, description: Int)

    fun setFingerprintActive(isActive: Boolean)

    fun showError(errorDisplayModel: ErrorDisplayModel)
}
