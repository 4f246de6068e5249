/*
 * Clears the statistics repository's cache when asked to track statistics; it records nothing
 * itself and holds no state.
 */
package fr.lorveto.extrabankingservices.details.cashback.interactor

import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository

class StatisticsInteractor(
    private val statisticsRepository: StatisticsRepository
) {

    fun trackStatistics() {
        statisticsRepository.clearCache()
    }

}
