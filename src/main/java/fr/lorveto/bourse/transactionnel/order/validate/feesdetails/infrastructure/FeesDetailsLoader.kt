/*
 * Forwards each load call straight to the interactor's loadFeesDetails, adding no logic of its
 * own.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.interactor.FeesDetailsInteractor

class FeesDetailsLoader(private val interactor: FeesDetailsInteractor) {

    fun load() {
        interactor.loadFeesDetails()
    }
}
