/*
 * One callback for each outcome the eligibility presenter can show.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.infrastructure

interface EligibilityView {
    fun showServiceUnavailable()
    fun showIneligibleScreen(screen: PaypalIneligibleViewModel)
    fun showError()
    fun showBnppEligible()
    fun showPaypalEligible()
}
