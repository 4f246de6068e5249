/*
 * Entry point of the selected-cards flow: start asks SelectedCardsInteractor to load and submit
 * the selected cards.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure

import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.interactor.SelectedCardsInteractor

class SelectedCardsController(
    private val interactor: SelectedCardsInteractor
){
    fun start(){
        interactor.loadCards()
    }
}
