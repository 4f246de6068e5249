/*
 * Reloads the movement detail by passing each refresh call straight to
 * MovementDetailInteractor.loadDetail.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.interactor.MovementDetailInteractor

class MovementDetailRefresher(private val interactor: MovementDetailInteractor) {

    fun refresh() {
        interactor.loadDetail()
    }
}
