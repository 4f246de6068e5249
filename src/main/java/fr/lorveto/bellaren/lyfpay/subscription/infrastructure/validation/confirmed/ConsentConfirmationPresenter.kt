/*
 * Passes redirection data from a confirmed consent to ConsentConfirmationView's showRedirection,
 * while onComplete drives the view's showConsentFailure.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed

class ConsentConfirmationPresenter(private val view: ConsentConfirmationView) {

    fun onComplete(){
        view.showConsentFailure()
    }

    fun handleRedirection(redirectionData: ConsentConfirmationResult.LyfPaySubscriptionCompleteRedirectionData) {
        view.showRedirection(redirectionData)
    }
}
