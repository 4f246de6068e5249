/*
 * Validates an SMS code against the session's authId and routes the outcome to SmsOtpPresenter,
 * storing the access token in the session on success.
 */
package fr.lorveto.authentication.rpim.af90.sca.interactor

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.SmsOtpPresenter
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateResult

class OtpCredentialInteractor(
    private val validateRepository: Af90ScaValidateRepository,
    private val presenter: SmsOtpPresenter,
    private val inMemory: Af90Session,
) {
    private fun handleSuccess(success: Af90ScaValidateResult.Success) {
        with(success) {
            // A Success with a blank token is treated as an invalid code, not as success.
            if (accessToken.isNotBlank()) {
                // Stored before showSuccess, so the session already holds the token when the view
                // reacts.
                inMemory.requestId = accessToken
                presenter.showSuccess()
            } else {
                presenter.showInvalidOtp()
            }
        }
    }

    fun notifyEmpty() = presenter.showInvalidOtp()

    /**
     * With no authId in the session the result is Failed, which the presenter shows as a generic
     * error.
     */
    private fun validateCredential(credential: String) = inMemory.authId?.let { authId ->
        validateRepository.validate(authId, credential)
    } ?: Af90ScaValidateResult.Failed

    fun submitCredential(credential: String) = validateCredential(credential).let { result ->
        if (result is Af90ScaValidateResult.Success) handleSuccess(result)
        else presenter.showError(result)
    }
}
