/*
 * Screen contract the presenter calls: show loading, render a step state, and toggle the submit
 * button.
 */
package fr.lorveto.personalloan.subscription.withdrawal.infrastructure

interface WithdrawalView {
  fun showLoader()
  fun showStep(withdrawalStepViewModel: PersonalLoanStepWithdrawalViewModel)
  fun setSubmitEnabled(enabled: Boolean)
}
