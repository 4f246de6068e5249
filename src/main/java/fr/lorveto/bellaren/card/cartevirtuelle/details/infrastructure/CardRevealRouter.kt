/*
 * Forwards the screen's two card-secret requests, fetching card infos and revealing secrets, by
 * card id to CardDetailsInteractor without further logic.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure

import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardDetailsInteractor

class CardRevealRouter(
    private val interactor: CardDetailsInteractor
) {

    fun loadCardDetails(cardId: String) {
        interactor.fetchCardInfos(cardId)
    }

    fun revealSecrets(cardId: String) {
        interactor.revealSecrets(cardId)
    }
}
