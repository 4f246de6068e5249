/*
 * load only asks the interactor to present the selected cards; the controller itself keeps no
 * state.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure

import fr.lorveto.paypal.mobile_payment.selectedcards.summary.interactor.SummaryInteractor

class SummaryController(private val interactor: SummaryInteractor) {

    fun load() {
        interactor.presentSelectedCards()
    }

}
