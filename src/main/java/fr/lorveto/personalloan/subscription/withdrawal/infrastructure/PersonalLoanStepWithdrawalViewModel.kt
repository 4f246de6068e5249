/*
 * Whole screen state for the withdrawal step: the account and quantiem option lists, plus the
 * current choice of each, which is null when the entity has no selection.
 */
package fr.lorveto.personalloan.subscription.withdrawal.infrastructure

data class PersonalLoanStepWithdrawalViewModel(val selectedAccountViewModel: AccountViewModel?,
                                               val accountViewModels: List<AccountViewModel>,
                                               val selectedQuantiemViewModel: QuantiemViewModel?,
                                               val quantiemViewModels: List<QuantiemViewModel>)
