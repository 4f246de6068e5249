/*
 * Display contract for the home screen: either a list of account view models or an error.
 */
package fr.lorveto.demat.subscription.home.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface HomeView {
  fun showUserAccounts(userAccountsViewModels: List<UserAccountsViewModel>)
  fun showError(errorDisplayModel: ErrorDisplayModel)
}
