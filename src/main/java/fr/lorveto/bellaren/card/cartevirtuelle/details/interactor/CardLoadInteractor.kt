/*
 * Loads a card by id, stores its number as hiddenCardNumber in the shared ScaCredentials for
 * CardDetailsInteractor's masked display, then hands the card to CardDetailsPresenter. A network
 * exception reports failure instead.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.interactor

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenter
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardLoadInteractor(
    private val presenter: CardDetailsPresenter,
    private val interactor: CardInteractor,
    private val inMemoryRepository: ScaCredentials
) {

    fun loadCard(cardId: String) {
        try {
            val card = interactor.findCardById(cardId)
            // A failed lookup skips this step, leaving any previous value in place.
            inMemoryRepository.hiddenCardNumber = card.number
            presenter.onCardLoaded(card)
        } catch (exception: BnpNetworkException) {
            presenter.onLoadFailed()
        }
    }
}
