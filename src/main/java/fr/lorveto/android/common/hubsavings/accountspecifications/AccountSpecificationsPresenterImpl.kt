/*
 * Passes each account selection straight to the interactor's loadAndShowRate, keeps no state and
 * does no checks on the id.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications

import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsSpecificationInteractor

class AccountSpecificationsPresenterImpl(
  private val interactor: HubSavingsSpecificationInteractor
) : AccountSpecificationsPresenter {
  override fun selectAccount(accountId: String) {
    interactor.loadAndShowRate(accountId)
  }
}
