/*
 * Forwards each request to load statistics or transactions straight to the DetailsInteractor,
 * passing the selected CashbackDetailsPage unchanged and adding no logic of its own.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

import fr.lorveto.cashback.enlisted.details.interactor.DetailsInteractor

class CashbackDetailsController(private val interactor: DetailsInteractor) {

    fun loadStatistics(cashbackDetailsPage: CashbackDetailsPage) {
        interactor.showStatistics(cashbackDetailsPage)
    }

    fun loadTransactions(cashbackDetailsPage: CashbackDetailsPage) {
        interactor.showTransactions(cashbackDetailsPage)
    }
}
