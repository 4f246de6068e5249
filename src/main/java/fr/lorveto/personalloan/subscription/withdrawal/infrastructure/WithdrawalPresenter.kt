/*
 * Turns withdrawal step entities into view models and drives the WithdrawalView. The selected
 * items and the list items go through the same converters, so a selection and its list entry
 * produce equal view models. Submit is enabled only when both choices exist, and a retry shows the
 * loader.
 */
package fr.lorveto.personalloan.subscription.withdrawal.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.subscription.withdrawal.domain.PersonalLoanAccountEntity
import fr.lorveto.personalloan.subscription.withdrawal.interactor.PersonalLoanStepWithdrawalEntity

class WithdrawalPresenter(private val resources: Resources,
                          private val view: WithdrawalView) {

  fun presentEntity(entity: PersonalLoanStepWithdrawalEntity) {
    view.showStep(PersonalLoanStepWithdrawalViewModel(selectedAccountViewModel = entity.selectedAccount?.let(::toAccountViewModel),
                                                      accountViewModels = entity.accounts.map(::toAccountViewModel),
                                                      selectedQuantiemViewModel = entity.selectedQuantiem?.let(::toQuantiemViewModel),
                                                      quantiemViewModels = entity.quantiemes.map(::toQuantiemViewModel)))
  }

  private fun toAccountViewModel(account: PersonalLoanAccountEntity): AccountViewModel {
    // The account id is kept as cavEligibleRib, and only anonymousRib is inserted into the label
    // string resource.
    return AccountViewModel(cavEligibleRib = account.accountId,
                            label = resources.getString(AppResourceIds.withdrawalAccountLabel, account.anonymousRib))
  }

  private fun toQuantiemViewModel(quantiem: Int): QuantiemViewModel {
    // The id is plain decimal text, so 5 becomes "5", which toIntOrNull in the controller turns
    // back into 5.
    return QuantiemViewModel(id = quantiem.toString(),
                             title = resources.getString(AppResourceIds.withdrawalQuantiemTitle, quantiem))
  }

  fun updateValidation(accountSelected: String?,
                       quantiemSelected: Int?) {
    // For example, account "A1" with quantiem null keeps submit disabled.
    view.setSubmitEnabled(accountSelected != null && quantiemSelected != null)
  }

  fun onRetry() {
    view.showLoader()
  }
}
