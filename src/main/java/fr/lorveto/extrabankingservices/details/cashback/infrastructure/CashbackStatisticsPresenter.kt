/*
 * Forwards a tracking request to the statistics interactor, which clears the statistics
 * repository's cache.
 */
package fr.lorveto.extrabankingservices.details.cashback.infrastructure

import fr.lorveto.extrabankingservices.details.cashback.interactor.StatisticsInteractor

class CashbackStatisticsPresenter(
    private val interactor: StatisticsInteractor
) {

    fun trackStatistics() {
       interactor.trackStatistics()
    }

}
