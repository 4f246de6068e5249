/*
 * Declares one callback that receives a PersonalLoanSubscriptionInsuranceFragment.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance

interface InsuranceResultListener {

    fun onInsuranceResult(fragment: PersonalLoanSubscriptionInsuranceFragment)

}
