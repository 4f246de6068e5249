/*
 * Passes an ISIN code to ValueDetailsInteractor, which resolves the details URL and calls the
 * presenter.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.details.interactor.ValueDetailsInteractor

class ValueDetailsController(val interactor : ValueDetailsInteractor) {

    fun loadValueDetails(isinCode: String){
        interactor.loadValueDetails(isinCode)
    }
}
