/*
 * The screen contract for consent confirmation: follow a redirection or show a failure.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed

interface ConsentConfirmationView {
    fun showRedirection(redirectionData: ConsentConfirmationResult.LyfPaySubscriptionCompleteRedirectionData)

    fun showConsentFailure()

}
