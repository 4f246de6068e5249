/*
 * Receives either movement rows or the empty state from the presenter.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure

interface MovementHistoryView {
    fun showMovements(movements: List<PortfolioMovementViewModel>)
    fun showEmptyState()
}
