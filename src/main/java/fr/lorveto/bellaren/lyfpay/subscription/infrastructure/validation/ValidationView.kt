/*
 * The screen contract that ValidationResponsePresenter drives for validation outcomes.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

interface ValidationView {
    fun showSuccess()

    fun onError()
}
