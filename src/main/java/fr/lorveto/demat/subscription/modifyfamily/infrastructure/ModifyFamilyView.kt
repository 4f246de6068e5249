/*
 * Display contract for the modify-family screen: activation or deactivation notice, account list,
 * load error, and validation success or failure.
 */
package fr.lorveto.demat.subscription.modifyfamily.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ModifyFamilyView {

  fun showActivationNotice()

  fun showDeactivationNotice()

  fun showError(errorDisplayModel: ErrorDisplayModel)

  fun showUserAccounts(userAccountsViewModels: List<UserAccountsViewModel>)

  fun showValidationError()

  fun showValidationSuccess()
}
