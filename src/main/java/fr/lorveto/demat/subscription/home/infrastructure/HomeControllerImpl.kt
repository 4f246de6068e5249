/*
 * Forwards each load request straight to the interactor, which reports the outcome on its own.
 */
package fr.lorveto.demat.subscription.home.infrastructure

import fr.lorveto.demat.subscription.home.interactor.HomeInteractor

class HomeControllerImpl(
  private val interactor: HomeInteractor,
) : HomeController {

  override fun load() {
    interactor.loadUserAccounts()
  }
}
