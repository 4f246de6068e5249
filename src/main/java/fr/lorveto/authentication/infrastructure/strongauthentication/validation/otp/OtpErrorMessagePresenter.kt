/*
 * Renders each kind of OTP validation failure on an OtpErrorView and builds a pluralised message
 * from Android resources when tries remain.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

import android.content.res.Resources
import fr.lorveto.authentication.ResourceIds
import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor.ValidationFailure

class OtpErrorMessagePresenter(
        val view: OtpErrorView,
        private val resources: Resources
) : OtpErrorListener {

    override fun onError(errorType: ValidationFailure) {
        // Blocked maps to showInvalidCode, and Unavailable maps to showBlocked.
        when (errorType) {
            is ValidationFailure.FailureWithBadCodeAndRemainingTries -> {
                val errorStringId = ResourceIds.messageResId
                // remainingTries is passed twice, once to pick the plural form and once as the
                // format argument, so a value of 1 yields the singular text showing 1.
                val message = resources.getQuantityString(errorStringId,
                                                          errorType.remainingTries,
                                                          errorType.remainingTries)
                view.showErrorMessage(message)
            }
            is ValidationFailure.Blocked -> view.showInvalidCode()
            is ValidationFailure.Unavailable -> view.showBlocked()
        }
    }
}
