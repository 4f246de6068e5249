/*
 * Contract for the modify-family screen: load accounts, submit edited accounts, and request
 * validation.
 */
package fr.lorveto.demat.subscription.modifyfamily.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

interface ModifyFamilyController {
  fun load()
  fun submitUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>)
  fun validate()
}
