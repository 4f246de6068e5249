/*
 * Checks an SMS security code through the repository and turns each SecurityCheckResult variant
 * into one presenter callback, passing the exception on only for Failure. Separately, it enables
 * or disables submission from the code's length alone, without calling the repository.
 */
package fr.lorveto.transfer.confirmation.unit.international.interactor

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationActionsPresenter
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckResult

class SecurityCheckInteractor(
        private val securityCheckRepository: SecurityCheckRepository,
        private val presenter: TransferConfirmationActionsPresenter
) {

	fun verifySmsCode(smsCode: String) {
		// Blocked, Exhausted, Locked, WrongCode and Unknown carry no data into the presenter. The
		// else branch catches any other result subtype and closes, like Unknown.
		when (val result = securityCheckRepository.verifySmsCode(smsCode)) {
			is SecurityCheckResult.Blocked -> presenter.onLoadingStarted()
			is SecurityCheckResult.Exhausted -> presenter.onDetailsRequested()
			is SecurityCheckResult.Locked -> presenter.onBackClicked()
			is SecurityCheckResult.WrongCode -> presenter.onLoadingFinished()
			is SecurityCheckResult.Unknown -> presenter.onClose()
			is SecurityCheckResult.Failure -> presenter.onError(result.exception)
			else -> presenter.onClose()
		}
	}

	/**
	 * Submit is enabled only for 1 to 10 characters. For example, "" gives false, "123456" gives
	 * true, and an 11-character code gives false.
	 */
	fun validateSmsCodeLength(smsCode: String) = presenter.setSubmitEnabled(smsCode.isNotEmpty() && smsCode.length <= MAX_SMS_CODE_LENGTH)

	companion object {
		private const val MAX_SMS_CODE_LENGTH = 10
	}
}
