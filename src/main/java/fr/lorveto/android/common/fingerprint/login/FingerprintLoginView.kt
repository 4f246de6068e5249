/*
 * Screen callbacks the login presenter calls: showing the prompt with a crypto request, displaying
 * the logged-in user, errors, cancellation, unavailability and fingerprint reset.
 */
package fr.lorveto.android.common.fingerprint.login

import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel

interface FingerprintLoginView {
	fun showFingerprintPrompt(request: FingerprintCryptoRequest)
	fun showUser(user: User)
	fun hideProgress()
	fun showError(displayError: ErrorDisplayModel)
	fun onFingerprintReset()
	fun showFingerprintUnavailable()
	fun showCancelled()
}
