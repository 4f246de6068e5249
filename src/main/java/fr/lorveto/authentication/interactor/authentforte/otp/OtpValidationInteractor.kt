/*
 * Validates an OTP SMS code and reports the outcome to an error controller. handleParameter
 * receives either a code or a cancel. A code is wrapped in a request, sent through the repository,
 * and each result type becomes a reset, a cleared error or a ValidationFailure. The nested sealed
 * classes define those inputs and failures.
 */
package fr.lorveto.authentication.interactor.authentforte.otp

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAuthentForteByOTPSMSRequest
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateOtpSmsResult
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorController

class OtpValidationInteractor(
        private val repository: OtpSmsValidationRepository,
        private val presenter: OtpErrorController
) {

    fun handleParameter(validationParameter: ValidationParameter) {
        when (validationParameter) {
            is ValidationParameter.Success -> {
                validateCode(validationParameter.activationCode)
            }

            is ValidationParameter.Cancel -> {
                presenter.clearError()
            }
        }
    }

    private fun validateCode(activationCode: String) {
        // The code is passed on as received, with no check here for empty or malformed input.
        val otpResult = repository.validate(JsonValidateAuthentForteByOTPSMSRequest(activationCode))
        when (otpResult) {
            is ValidateOtpSmsResult.Success -> {
                // A successful validation only resets the code input, and no failure is reported.
                presenter.resetCodeInput()
            }
            is ValidateOtpSmsResult.OtpSmsFailure.FailureWithRemainingTries -> {
                // Remaining tries are copied from the result; for example, 2 left becomes
                // FailureWithBadCodeAndRemainingTries(2).
                presenter.handleError(ValidationFailure.FailureWithBadCodeAndRemainingTries(otpResult.remainingTries))
            }

            is ValidateOtpSmsResult.OtpSmsFailure.Locked        -> {
                // Locked and SmsStopped carry no data and map to the Blocked and Unavailable
                // objects.
                presenter.handleError(ValidationFailure.Blocked)
            }

            is ValidateOtpSmsResult.OtpSmsFailure.SmsStopped    -> {
                presenter.handleError(ValidationFailure.Unavailable)
            }
            is ValidateOtpSmsResult.OtpSmsError                 -> {
                // An OtpSmsError, like Cancel, only clears the error and passes no
                // ValidationFailure.
                presenter.clearError()
            }
        }
    }

    /**
     * Input to handleParameter: Success holds the typed activation code, and Cancel holds nothing.
     */
    sealed class ValidationParameter {
        data class Success(val activationCode: String) : ValidationParameter()
        object Cancel : ValidationParameter()
    }

    /**
     * Values handed to handleError. Only the bad-code case carries a number.
     */
    sealed class ValidationFailure {
        data class FailureWithBadCodeAndRemainingTries(val remainingTries: Int) : ValidationFailure()
        object Blocked : ValidationFailure()
        object Unavailable : ValidationFailure()
    }
}
