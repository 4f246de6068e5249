/*
 * Loads the user accounts synchronously and reports the outcome to its output.
 */
package fr.lorveto.demat.subscription.home.interactor

import fr.lorveto.demat.shared.interactor.LoadUserAccountsResult
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor

class HomeInteractor(
  private val presenter: HomeInteractorOutput,
  private val loaderUserAccountsInteractor: LoaderUserAccountsInteractor,
) {
  fun loadUserAccounts() {
    // Each shared-loader result becomes the matching HomeResult, so the output is called once per
    // load; if the loader throws, it is not called at all.
    presenter.onResult(
      when (val result = loaderUserAccountsInteractor.loadUserAccounts()) {
        is LoadUserAccountsResult.Success -> HomeResult.Success(result.userAccounts)
        is LoadUserAccountsResult.Failure -> HomeResult.Failure(result.throwable)
      }
    )
  }
}
