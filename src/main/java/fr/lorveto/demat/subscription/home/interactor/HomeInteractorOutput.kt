/*
 * Receives each home loading result; HomePresenter implements it.
 */
package fr.lorveto.demat.subscription.home.interactor

interface HomeInteractorOutput {
  fun onResult(response: HomeResult)
}
