/*
 * Relays subscription events to the SubscriptionInputView. A submitted transaction id is shown
 * through showMessage, and errors are reported through onError.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.SubscriptionInputView

class PersonalInfoConfirmationPresenter(private val view: SubscriptionInputView) {

    fun submitTransaction(transactionID: String) {
        view.showMessage(transactionID)
    }

    fun showLoading() {
        view.hideLoading()
    }

    fun showError() {
        view.onError()
    }
}
