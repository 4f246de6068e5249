/*
 * Turns header outcomes into view calls. Statistics are mapped to a view model and rendered, an
 * error becomes a localized message, and clearing hides the summary.
 */
package fr.lorveto.cashback.enlisted.rubric.header.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.R
import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult

class HeaderRenderer(
    private val view: HeaderView,
    private val transformer: HeaderSummaryMapper,
    private val resources: Resources
) {

    fun showDefaultError() = view.showErrorMessage(resources.getString(R.string.cashback_rubric_header_error_message))

    fun showSummary(entity: CashbackStatisticsResult.CashbackStatistics) = view.render(transformer.toViewModel(entity))

    fun clearHeader() = view.hideSummary()
}
