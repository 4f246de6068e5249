/*
 * Passes lock-state checks and lock changes for a card straight to CardBlockerInteractor, which
 * does the fetching and presenting.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import fr.lorveto.bellaren.card.cardblocker.interactor.CardBlockerInteractor

class CardBlockerController(private val interactor: CardBlockerInteractor) {

    fun checkLockState(cardId: String) {
        interactor.checkLockState(cardId)
    }

    fun changeLock(activated: Boolean, cardId: String) {
        interactor.changeLock(activated, cardId)
    }
}
