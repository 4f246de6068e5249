/*
 * Forwards screen actions straight to the interactor, with no logic of its own.
 */
package fr.lorveto.option_travel.init.infrastructure

import fr.lorveto.option_travel.init.interactor.OptionTravelInitInteractor

class OptionTravelController(private val interactor: OptionTravelInitInteractor) {

    fun loadCards() {
        interactor.start()
    }

    fun selectCard(cardId: String) {
        interactor.selectCard(cardId)
    }
}
