/*
 * The sealed result of consent confirmation; its one subtype carries the redirect URI.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed

sealed class ConsentConfirmationResult() {
    data class LyfPaySubscriptionCompleteRedirectionData(val redirectUri: String) : ConsentConfirmationResult()
}
