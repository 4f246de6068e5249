/*
 * Lists the states an eligibility lookup can be in; only Eligible carries data, the four others
 * are singletons.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

sealed class EligibilityState {
    data class Eligible(val data: PaypalEligibilityPaymentDataList) : EligibilityState()
    object Loading : EligibilityState()
    object Ineligible : EligibilityState()
    object Unavailable : EligibilityState()
    object Disabled : EligibilityState()
}
