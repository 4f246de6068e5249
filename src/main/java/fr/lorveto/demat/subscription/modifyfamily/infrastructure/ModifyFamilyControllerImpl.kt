/*
 * Maps each of the three screen actions one-to-one onto an interactor call and adds no logic of
 * its own.
 */
package fr.lorveto.demat.subscription.modifyfamily.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyInteractor

class ModifyFamilyControllerImpl(
  private val interactor: ModifyFamilyInteractor,
) : ModifyFamilyController {

  override fun load() {
    interactor.presentLoadedUserAccounts()
  }

  /**
   * The submitted view models go to the interactor unchanged.
   */
  override fun submitUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>) {
    interactor.updateSessionUserAccounts(userAccountsViewModel)
  }

  override fun validate() {
    interactor.presentValidationResult()
  }
}
