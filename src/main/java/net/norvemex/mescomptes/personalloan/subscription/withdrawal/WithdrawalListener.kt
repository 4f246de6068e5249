/*
 * Declares a callback taking the withdrawal step fragment, matching the onEvent(this) call made in
 * its onAttach.
 */
package net.norvemex.mescomptes.personalloan.subscription.withdrawal

interface WithdrawalListener {
    fun onEvent(fragment: PersonalLoanSubscriptionStepWithdrawalFragment)
}
