/*
 * Single hook through which the withdrawal step fragment is passed to its implementer.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal

interface WithdrawalCallback {
  fun onWithdrawalResult(fragment: PersonalLoanNonPokaStepWithdrawalFragment)
}
