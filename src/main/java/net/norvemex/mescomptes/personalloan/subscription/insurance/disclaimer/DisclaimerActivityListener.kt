/*
 * Declares one callback, onAttached, that receives the insurance disclaimer activity.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer

interface DisclaimerActivityListener {

    fun onAttached(activity: PersonalLoanInsuranceDisclaimerActivity)

}
