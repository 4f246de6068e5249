/*
 * Turns interactor outcomes into calls on two views. Most outcomes go to the validation view,
 * while the flag from a completed check goes to the confirmation view. Network exceptions pass
 * through ErrorProvider to become display models before being shown. Validation failure and
 * request failure both only dismiss the validation view, so the user sees the same result for
 * either.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException

class StrongAuthenticationPresenter(private val validationView: StrongAuthenticationValidationView,
                                    private val confirmationView: StrongAuthenticationConfirmationView,
                                    private val errorPresenter: ErrorProvider) {

    fun handleError(exception: BnpNetworkException) {
        validationView.showError(errorPresenter.toError(exception))
    }

    fun showValidationFailure() {
        validationView.dismiss()
    }

    fun showOldNotActivated() {
        validationView.showOldNotActivated()
    }

    fun showNotActivated() {
        validationView.showNotActivated()
    }

    fun showActivateOnOtherDevice() {
        validationView.showActivateOnOtherDevice()
    }

    fun showRequestFailure() {
        validationView.dismiss()
    }

    fun showConfirmation(transactionId: String) {
        validationView.showConfirmation(transactionId)
    }

    /**
     * The flag is true when every available option was left blank, and the confirmation view
     * receives it as is.
     */
    fun sendEmptyOptionAnalytics(isEmptyOptionAnalytics: Boolean) {
        confirmationView.displayConfirmation(isEmptyOptionAnalytics)
    }
}
