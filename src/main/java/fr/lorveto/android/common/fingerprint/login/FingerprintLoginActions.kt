/*
 * Operations a fingerprint login screen drives: eligibility checks, showing the prompt, submitting
 * a crypto request for login, refreshing state, and enabling or disabling fingerprint.
 */
package fr.lorveto.android.common.fingerprint.login

import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest

interface FingerprintLoginActions {

	fun canLoginWithFingerprint(guestModeActivated: Boolean): Boolean

	fun disableFingerprint()

	fun authenticateWithFingerprint(guestModeActivated: Boolean)

	fun launchFingerprintIfEnrolled()

	fun isFingerprintEnabled(): Boolean

	fun handleCryptoRequest(cryptoRequest: FingerprintCryptoRequest)

	fun refreshFingerprintState()

	fun setFingerprintEnabled(enabled: Boolean)
}
