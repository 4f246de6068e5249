/*
 * Turns an eligibility outcome into exactly one EligibilityView call. An eligible result opens the
 * BNPP or the Paypal screen, depending on which side started the flow. Both ineligible outcomes
 * open the same screen, with a different screen tag and the initiator label. Disabled shows the
 * service as unavailable.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.infrastructure

import fr.lorveto.paypal.mobile_payment.eligibility.repository.EligibilityState

/**
 * Class that get interactor response and process it
 */
class EligibilityResponsePresenter(private val view: EligibilityView) {
    fun showResponse(response: EligibilityState, isBnppInitiated: Boolean = true) {
        when (response) {
            is EligibilityState.Eligible -> {
                if (isBnppInitiated) view.showBnppEligible() else view.showPaypalEligible()
            }

            EligibilityState.Unavailable -> view.showIneligibleScreen(
                PaypalIneligibleViewModel(
                    "Paiement/paypal/inegibilite",
                    getInitiatorLabel(isBnppInitiated)
                )
            )

            EligibilityState.Disabled -> view.showServiceUnavailable()

            EligibilityState.Ineligible -> view.showIneligibleScreen(
                PaypalIneligibleViewModel(
                    "Paiement/paypal/inegibilite client sans carte eligible",
                    getInitiatorLabel(isBnppInitiated)
                )
            )

            // EligibilityInteractor sends Loading when no customer type could be resolved, so it
            // appears as an error.
            EligibilityState.Loading -> view.showError()
        }
    }

    /**
     * The label follows the same flag as the eligible branch: true gives "BNPP" and false gives
     * "Paypal".
     */
    private fun getInitiatorLabel(isBnppInitiated: Boolean) = when (isBnppInitiated) {
        true -> "BNPP"
        else -> "Paypal"
    }
}
