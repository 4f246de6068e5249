/*
 * Builds the travel-assistance interactor from the URL provider, card lookup and presenter passed
 * to createInteractor. It returns the result through the AssuranceCardInteractor interface, and
 * each call creates a new TravelAssistanceInteractor.
 */
package net.norvemex.mescomptes.assuranceassistancetravel

import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardPresenter
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardView
import fr.lorveto.card.assuranceassistancetravel.interactor.AssuranceCardInteractor
import fr.lorveto.card.interactor.CardInteractor

class TravelAssistanceModule(val view: AssuranceCardView) {

    fun createInteractor(urlRepository: AssuranceCardUrlProvider,
                         cardInteractor: CardInteractor,
                         presenter: AssuranceCardPresenter): AssuranceCardInteractor =
        TravelAssistanceInteractor(urlRepository, cardInteractor, presenter)
}
