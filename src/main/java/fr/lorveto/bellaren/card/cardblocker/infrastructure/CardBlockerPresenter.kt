/*
 * Output port that the interactor calls to report a card's lock state, its failures and
 * lock-update tracking.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import fr.lorveto.card.domain.CardType

interface CardBlockerPresenter {
    fun showLockStateError()
    fun showCardLockState(activated: Boolean, cardType: CardType)
    fun showLockUpdateError()
    fun trackLockUpdate(activated: Boolean)
}
