/*
 * View contract for the subscription input screen: message, loading dismissal, error.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

interface SubscriptionInputView {
    fun showMessage(message: String)
    fun hideLoading()
    fun onError()
}
