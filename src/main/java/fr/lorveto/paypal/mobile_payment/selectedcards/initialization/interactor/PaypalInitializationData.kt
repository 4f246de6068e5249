package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor

/**
 * Values returned by a successful initialization; contractId may be absent.
 */
data class PaypalInitializationData(
    val accountLinkingSessionId: String,
    val scaId: String,
    val contractId: String?
)
