/*
 * Chooses which assurance-card web address to open for a given card. It looks the card up by id
 * through the card interactor, picks one of two URLs from the provider based on the card type, and
 * passes that URL to the presenter.
 */
package net.norvemex.mescomptes.assuranceassistancetravel

import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardPresenter
import fr.lorveto.card.assuranceassistancetravel.interactor.AssuranceCardInteractor
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor

class TravelAssistanceInteractor (
    val urlRepository: AssuranceCardUrlProvider,
    val cardInteractor: CardInteractor,
    val presenter: AssuranceCardPresenter
) : AssuranceCardInteractor {
    override fun openAssuranceCardSpbUrl(cardId: String) {
        val card = cardInteractor.findCardById(cardId)
        // Only HELLO_PRIME and HELLO_BUSINESS cards get the Hb address. Every other card type gets
        // the standard address.
        if (card.cardType == CardType.HELLO_PRIME || card.cardType == CardType.HELLO_BUSINESS) {
            presenter.openAssuranceCardSpbUrl(urlRepository.getAssuranceCardSpbHbUrl())
        } else {
            presenter.openAssuranceCardSpbUrl(urlRepository.getAssuranceCardSpbUrl())
        }
    }
}
