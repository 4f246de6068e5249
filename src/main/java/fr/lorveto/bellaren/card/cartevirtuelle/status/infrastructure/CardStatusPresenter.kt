/*
 * Turns interactor outcomes into view calls one to one; showError maps to showLoadFailure.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure

class CardStatusPresenter(private val view: CardStatusView) {
  fun showError() = view.showLoadFailure()
  fun showBlocked() = view.showBlocked()
  fun showUnavailable() = view.showUnavailable()
  fun showSuccess() = view.showSuccess()
}
