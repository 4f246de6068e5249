/*
 * Refreshes the cashback header: it clears what is shown, reads statistics from the repository and
 * hands either the summary or a default error to the renderer.
 */
package fr.lorveto.cashback.enlisted.rubric.header.interactor

import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderRenderer

class HeaderInteractor(
    private val statisticsRepository: StatisticsRepository,
    private val presenter: HeaderRenderer
) {
    fun refresh() {
        presenter.clearHeader()
        val statistics = statisticsRepository.getStatistics(false)
        if (statistics is CashbackStatisticsResult.CashbackStatistics) {
            presenter.showSummary(statistics)
        } else {
            presenter.showDefaultError()
        }
    }
}
