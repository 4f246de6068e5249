/*
 * Forwards user actions, loading the history and cancelling a movement by id, straight to the
 * interactor without any checks.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.interactor.MovementHistoryInteractor

class MovementHistoryController(
    private val interactor: MovementHistoryInteractor
) {
    fun loadMovements(){
        interactor.loadMovements()
    }

    fun cancelMovement(movementId: String) {
        interactor.cancelMovement(movementId)
    }
}
