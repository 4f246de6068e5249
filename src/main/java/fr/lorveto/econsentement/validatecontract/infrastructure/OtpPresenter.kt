/*
 * Translates each contract validation state into calls on the OTP view. Most states map to one
 * view call, and some pass along a field such as the remaining PIN attempts, a transaction ID, a
 * phone number or a contract id. NewCodeSent runs a short sequence of calls. A validation error is
 * converted by the error provider and shown as a dialog.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState
import fr.lorveto.shared.network.exception.NetworkException

class OtpPresenter(
    private val view: OtpView,
    private val errorPresenter: ErrorProvider
) {
    private fun presentError(error: NetworkException) {
        this.view.showErrorDialog(this.errorPresenter.toError(error))
    }

    fun presentResponse(response: ContractValidationState) {
        when (response) {
            ContractValidationState.Refreshing -> view.showNoNetwork()
            ContractValidationState.Idle -> view.showBlocked()
            is ContractValidationState.WrongPinError -> view.showAttemptsLeft(response.pinErrorLeft)
            ContractValidationState.Completed -> view.showLoading()
            ContractValidationState.Dismissed -> view.showCancelled()
            ContractValidationState.Loading -> view.hideLoading()
            is ContractValidationState.NewCodeSent -> presentFinished(response.noMorePinLeft)
            is ContractValidationState.GoToKeyPass -> view.showHint(response.transactionID)
            is ContractValidationState.KeyPassError -> view.showMessage(response.phoneNumber)
            is ContractValidationState.WaitForKeyPass -> view.showWarning(response.contractId)
            is ContractValidationState.ContractValidationError -> presentError(response.exception)
        }
    }

    /**
     * Hides the loading indicator first and the keyboard last, whatever the flag says. The success
     * view is shown between them only when the flag, taken from NewCodeSent.noMorePinLeft, is
     * true.
     */
    private fun presentFinished(finished: Boolean) {
        view.hideLoading()
        if (finished) {
            view.showSuccess3()
        }
        view.hideKeyboard()
    }
}
