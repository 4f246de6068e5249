package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor

/**
 * Initialization outcome: success carries PaypalInitializationData, while Skipped carries nothing.
 */
sealed class InitializationResult {
    data class PaypalInitializationSuccess(val data: PaypalInitializationData) : InitializationResult()
    object Skipped : InitializationResult()
}
