/*
 * Drives fingerprint login for the one user identified by currentUserId. The eligibility, prompt
 * and launch flows each build a crypto request from the user's stored fingerprint token and IV
 * through the key store, and the view shows the prompt with it. handleCryptoRequest submits a
 * crypto request to the interactor's login. Login outcomes are routed either to the login view or
 * to the strong-authentication view. Key and fingerprint failures clear the user's session and
 * tell the view to reset.
 */
package fr.lorveto.android.common.fingerprint.login

import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLogin
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLoginException
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLoginResult
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.fingerprint.FingerprintException
import fr.lorveto.core.interactors.fingerprint.FingerprintKeyInvalidatedException
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.user.exception.UserException

class FingerprintLoginPresenter(
        private val interactor: FingerprintLogin,
        private val view: FingerprintLoginView,
        private val strongAuthenticationView : StrongAuthenticationView,
        private val errorPresenter: ErrorProvider,
        private val userInteractor: UserInteractor,
        private val keyStoreManager: KeyStoreManager,
        private val currentUserId: String
) : FingerprintLoginActions {

	/**
	 * Enabled is stored as the interactor's pending-authentication flag, which
	 * isFingerprintEnabled reads back.
	 */
	override fun setFingerprintEnabled(enabled: Boolean) {
		interactor.setPendingAuthentication(enabled)
	}

	override fun isFingerprintEnabled(): Boolean = interactor.isPendingAuthentication()

	override fun canLoginWithFingerprint(guestModeActivated: Boolean): Boolean {
		// Starts false so that any failure while reading the user or building the request reports
		// the user as unable to log in.
		var isEnrolled = false
		try {
			// Building the request acts as a gate: it throws when the user has no stored
			// fingerprint data, which skips the enrollment lookup.
			val crytoRequest = buildCryptoRequest()
			isEnrolled = interactor.isFingerprintEnrolled(currentUserId)
		} catch (e: UserException) {
		} catch (e: FingerprintException) {
		}

		// Enrollment alone is not enough; a locked state or active guest mode also refuses
		// fingerprint login.
		return isEnrolled && !interactor.isLockedOrGuestMode(guestModeActivated)

	}

	/**
	 * Only clears the user's session; unlike resetFingerprint it does not notify the view.
	 */
	override fun disableFingerprint() {
		interactor.clearUserSession(currentUserId)
	}

	override fun authenticateWithFingerprint(guestModeActivated: Boolean) {
		try {
			val crytoRequest = buildCryptoRequest()
			// The prompt is skipped silently when locked or in guest mode, and user and general
			// fingerprint errors are also swallowed.
			if (!interactor.isLockedOrGuestMode(guestModeActivated)) view.showFingerprintPrompt(crytoRequest)
		} catch (e: UserException) {
		} catch (e: FingerprintKeyInvalidatedException) {
			// An invalidated key resets fingerprint instead of being ignored like the other
			// errors.
			resetFingerprint()
		} catch (e: FingerprintException) {
		}
	}

	override fun launchFingerprintIfEnrolled() {
		try {
			// Unlike authenticateWithFingerprint this checks only the lock, not guest mode, and
			// shows the prompt only when the user has fingerprint data.
			if (!interactor.isLocked()) {
				val cryptoRequest = buildCryptoRequest()
				val user = userInteractor.getUser(currentUserId)
				if(user.fingerprintAuthentication != null){
					view.showFingerprintPrompt(cryptoRequest)
				}
			}
		} catch (e: FingerprintKeyInvalidatedException) {
			resetFingerprint()
		} catch (e: UserException) {
		} catch (e: FingerprintException) {
		}
	}

	override fun handleCryptoRequest(cryptoRequest: FingerprintCryptoRequest) {
		try {
			// Each failure type is handled differently: login failures hide progress before
			// showing the error, network failures only show it, and fingerprint failures reset
			// enrollment.
			handleLoginResult(interactor.login(currentUserId, cryptoRequest,false))
		} catch (e: FingerprintLoginException) {
			view.hideProgress()
			view.showError(errorPresenter.toError(e))
		} catch (e: BusinessRuleException) {
			// Business rule code 777 is treated like a fingerprint failure and resets enrollment;
			// any other code is displayed.
			if (e.code == 777) {
				resetFingerprint()
			} else {
				view.showError(errorPresenter.toError(e))
			}
		} catch (e: BnpNetworkException) {
			view.showError(errorPresenter.toError(e))
		} catch (e: FingerprintException) {
			resetFingerprint()
		}

	}

	override fun refreshFingerprintState() {
		// There is no try here, so exceptions from authenticateUser reach the caller.
		handleLoginResult(interactor.authenticateUser(currentUserId))
	}

	/**
	 * Shared recovery for invalidated keys and failed logins: the user's session is cleared first,
	 * then the view is told to update.
	 */
	private fun resetFingerprint() {
		interactor.clearUserSession(currentUserId)
		view.onFingerprintReset()
	}

	private fun buildCryptoRequest(): FingerprintCryptoRequest {
		// The key store is invalidated before the user is read and the cipher created, on every
		// request build.
		keyStoreManager.invalidateKey()
		val user = userInteractor.getUser(currentUserId)
		// A user without fingerprint data cannot build a request, so callers either treat this
		// exception as not enrolled or ignore it.
		val fingerprintAuthentication = user.fingerprintAuthentication ?: throw FingerprintException()
		val cipher = createCipher(user, fingerprintAuthentication)
		// The request pairs the stored token with a decrypt cipher built from the user's
		// identifier and the stored IV.
		return FingerprintCryptoRequest(fingerprintAuthentication.token, cipher)
	}

	private fun createCipher(currentUser: User, fingerprintAuthentication: FingerprintAuthentication) =
			keyStoreManager.createDecryptCipher(currentUser.identifier, fingerprintAuthentication.iv)

	private fun handleLoginResult(result: FingerprintLoginResult) {
		// Success and the LoggedOut and Retry results go to the login view; Unavailable, Error and
		// Disabled go to the strong-authentication view.
		when (result) {
			is FingerprintLoginResult.SuccessWithUser -> view.showUser(result.user)
			FingerprintLoginResult.Unavailable -> strongAuthenticationView.showSuccess()
			FingerprintLoginResult.Error -> strongAuthenticationView.navigateBack()
			FingerprintLoginResult.Disabled -> strongAuthenticationView.showProgress()
			FingerprintLoginResult.LoggedOut -> view.showFingerprintUnavailable()
			FingerprintLoginResult.Retry -> view.showCancelled()
		}.exhaustive
	}

	companion object

}
