/*
 * Turns validation outcomes into calls on SmsOtpView, building the remaining-attempts text from
 * Android plural and string resources.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp

import android.content.res.Resources
import fr.lorveto.authentication.AuthStrings
import fr.lorveto.authentication.ResourceIds
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateResult

class SmsOtpPresenter(
    private val view: SmsOtpView,
    private val resources: Resources,
) {
    private fun errorMessage(errorType: Af90ScaValidateResult.WrongCodeAndRetry) = buildString {
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 2 remaining attempts selects the plural wording that shows 2.
        append(resources.getQuantityString(ResourceIds.titleResId, errorType.remainingAttempts, errorType.remainingAttempts))
        append('\n')
        append(resources.getString(AuthStrings.retryMessage))
    }

    fun showError(errorType: Af90ScaValidateResult) {
        // Any result not matched here, such as Failed, falls through to the generic error.
        when (errorType) {
            is Af90ScaValidateResult.WrongCodeAndRetry -> view.showRemainingAttempts(errorMessage(errorType))
            Af90ScaValidateResult.NoRetry -> view.showLocked()
            Af90ScaValidateResult.Disabled -> view.showExpired()
            else -> view.showGenericError()
        }
    }

    fun showInvalidOtp() = view.showInvalidOtp()
    fun showSuccess() = view.showSuccess()
}
