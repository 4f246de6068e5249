/*
 * Passes offer-loading requests to the interactor, which loads the offers book for the selected
 * account.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better

import fr.lorveto.bourse.transactionnel.order.mask.interactor.OffersBookInteractor

class BetterOffersBookController(val interactor: OffersBookInteractor) {
    fun loadOffers() {
        interactor.loadOffersBookForSelectedAccount()
    }
}
