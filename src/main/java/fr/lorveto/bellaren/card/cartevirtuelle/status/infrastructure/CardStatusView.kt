/*
 * Display callbacks for the four outcomes of a status check.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure

interface CardStatusView {
  fun showSuccess()
  fun showBlocked()
  fun showUnavailable()
  fun showLoadFailure()
}
