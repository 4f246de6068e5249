/*
 * Turns a home loading result into view calls. Account lists are mapped to view models and shown;
 * failures become an error display model and are shown.
 */
package fr.lorveto.demat.subscription.home.infrastructure

import fr.lorveto.demat.shared.infrastructure.InitializationMapper
import fr.lorveto.demat.subscription.home.interactor.HomeInteractorOutput
import fr.lorveto.demat.subscription.home.interactor.HomeResult
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive

class HomePresenter(
  private val view: HomeView,
  private val errorPresenter: ErrorPresenter,
  private val userAccountsPresenter: InitializationMapper,
) : HomeInteractorOutput {

  override fun onResult(response: HomeResult) {
    // Reading .exhaustive makes the when an expression, so a new HomeResult subtype without a
    // branch will not compile.
    when (response) {
      is HomeResult.Success -> view.showUserAccounts(userAccountsPresenter.toViewModels(response.userAccounts))
      is HomeResult.Failure -> view.showError(errorPresenter.toDisplayModel(response.throwable))
    }.exhaustive
  }
}
