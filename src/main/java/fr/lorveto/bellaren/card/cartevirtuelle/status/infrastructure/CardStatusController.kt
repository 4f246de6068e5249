/*
 * Forwards status loading and cancellation to the interactor; loadStatus blocks its caller while
 * polling, and cancel only stops further polls.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure

import fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.CardStatusInteractor

class CardStatusController(private val interactor: CardStatusInteractor) {
  fun loadStatus(cardId: String) = interactor.loadStatus(cardId)
  fun cancel() = interactor.cancel()
}
