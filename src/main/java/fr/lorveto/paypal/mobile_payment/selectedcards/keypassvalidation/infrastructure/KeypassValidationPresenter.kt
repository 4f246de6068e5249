/*
 * Translates outcomes of the keypass validation flow into view calls. A finalised card shows its
 * redirect URL, and any error shows the empty state.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure

import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation.PaypalFinalisationData

class KeypassValidationPresenter(private val view: KeypassValidationView) {

    fun onError() {
        view.showEmpty()
    }

    fun onFinalised(finalisationData: PaypalFinalisationData) {
        // Only `partnerRedirectUrl` from the finalisation data reaches the view.
        view.showFinalisedCard(finalisationData.partnerRedirectUrl)
    }

}
